/*
 * Runs on every animator frame and casts target by kind on each call, so a target of the wrong
 * type, or an animator giving the wrong value type, fails with ClassCastException only once the
 * animation runs.
 */
package animators

import android.animation.ValueAnimator
import bindings.StartScreenBinding
import com.braleno.monte.ui.common.view.TimingTrackerVIew

/**
 * Applies an animator's value: kind 6 slides the start screen's bottom layout up into place as the
 * value grows to the same dimension the animator runs to; any other kind moves the timing
 * tracker's progress arc and redraws it.
 */
class ProgressUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 6) {
            val binding = target as StartScreenBinding
            val end = binding.root.resources.getDimensionPixelSize(2131100088)
            // With a dimension of 120 px and a current value of 30, translationY is 90; at the
            // value 120 it reaches 0.
            binding.bottomLayout.translationY = (end - animation.animatedValue as Int).toFloat()
            return
        }
        val view = target as TimingTrackerVIew
        view.sweepAngle = animation.animatedValue as Float
        view.invalidate()
    }
}

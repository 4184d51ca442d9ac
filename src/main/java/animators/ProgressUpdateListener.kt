package animators

import android.animation.ValueAnimator
import com.braleno.monte.ui.common.view.TimingTrackerVIew

/**
 * Moves the timing tracker's progress arc along its animator and redraws it.
 */
class ProgressUpdateListener(val kind: Int, val view: TimingTrackerVIew) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.sweepAngle = animation.animatedValue as Float
        view.invalidate()
    }
}

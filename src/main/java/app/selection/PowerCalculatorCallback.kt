/*
 * Animator listener that redraws the selection list's item decorations on every animation frame,
 * so they follow the sliding item's current offset.
 */
package app.selection

import android.animation.ValueAnimator
import app.ui.binding.SelectBinding

/** While an item of the selection list slides, the centre band and fading follow it. */
internal class PowerCalculatorCallback(private val binding: SelectBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.rvSelect.invalidateItemDecorations()
    }
}

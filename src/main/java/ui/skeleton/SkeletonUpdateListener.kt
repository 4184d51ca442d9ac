/*
 * An animator listener that turns each animated x position into a horizontal scale of the loading
 * bar, so the bar appears to fill from its left edge.
 */
package ui.skeleton

import android.animation.ValueAnimator
import app.ui.binding.AuthPlaceholderBinding

/**
 * Fills the auth placeholder's loading bar (kind 3) from its left edge as the animator runs from
 * the bar's left edge to its right edge.
 */
class SkeletonUpdateListener(val binding: AuthPlaceholderBinding, val kind: Int, val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bar = binding.loadingBar
        // Before layout the width is 0 and the division would give infinity or NaN, so such frames
        // are skipped.
        if (bar.width == 0) return
        // With the pivot at the left edge, the scale grows rightward instead of from the centre.
        bar.pivotX = 0f
        // The scale is the share of the bar to the left of the value. With x at 100 and a width of
        // 200, a value of 200 gives 0.5 and 300 gives 1. The value must be an Int, as from
        // ValueAnimator.ofInt.
        bar.scaleX = ((animation.animatedValue as Int) - bar.x) / bar.width
    }
}

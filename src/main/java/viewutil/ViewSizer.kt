/*
 * Helpers for the power calculator's bars. reset clears any running property animation and every
 * transform. setWidth animates the layout width over one second with deceleration.
 */
package viewutil

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Size changes of the power calculator's value bars.
 */
object ViewSizer {
    private const val DURATION = 1_000L

    /** Back to the view's untransformed look: no running animation, no scale or shift, opaque. */
    @JvmStatic
    fun reset(view: View) {
        // Cancelling first stops a running animate() from writing its values over the resets
        // below.
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
    }

    /** Grows or shrinks the view from its current width to [width] pixels. */
    @JvmStatic
    fun setWidth(view: View, width: Int) {
        // Starts at the current laid-out width, which is 0 before layout; going from 100 to 300 px
        // moves fast at first and slows toward 300.
        ValueAnimator.ofInt(view.width, width).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Reassigning layoutParams requests a layout, so each frame's width takes effect.
                view.layoutParams = view.layoutParams.apply { this.width = it.animatedValue as Int }
            }
            start()
        }
    }
}

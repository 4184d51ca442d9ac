/*
 * Animates a view's height by writing its layout params on each frame: animateTo runs a
 * ValueAnimator from the current height to 0 and passes every value through setHeight.
 */
package viewutil

import android.animation.ValueAnimator
import android.view.View

/**
 * Height changes of the language sheet's option lists.
 */
object ArrayUtils {
    /** Closes [view]: its height shrinks to 0 over [duration] ms (at once for 0). */
    @JvmStatic
    fun animateTo(view: View, duration: Long) {
        // Starts from the laid-out height, so a view not yet laid out (height 0) is set to 0 at
        // once. A duration of 0 jumps straight to the end.
        ValueAnimator.ofInt(view.height, 0).apply {
            this.duration = duration
            addUpdateListener { setHeight(it.animatedValue as Int, view) }
            start()
        }
    }

    /** Opens [view] to [height] pixels. */
    @JvmStatic
    fun setHeight(height: Int, view: View) {
        // Reassigning layoutParams, rather than only changing them, makes the view request a new
        // layout.
        view.layoutParams = view.layoutParams.also { it.height = height }
    }
}

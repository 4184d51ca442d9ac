/*
 * Listens to a ValueAnimator and writes each animated Int value into the RecyclerView's layout
 * height, so the list resizes frame by frame.
 */
package app.animation2

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

/** Applies animator value as fixed height to RecyclerView. */
internal class HeightAnimatorListener(
    private val mode: Int,
    private val view: RecyclerView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val params = view.layoutParams
                params.height = animation.animatedValue as Int
                // Assigning the params back makes the view request a new layout; the cast above
                // throws if the animator yields non-Int values.
                view.layoutParams = params
            }

            else -> {
                val params = view.layoutParams
                params.height = animation.animatedValue as Int
                view.layoutParams = params
            }
        }
    }
}

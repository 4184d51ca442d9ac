/*
 * Two helpers drive a view's layout size from a ValueAnimator. Each animated value is written into
 * the view's layout params, so the view is laid out again every frame.
 */
package pairing

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.updateLayoutParams

/**
 * Animates the size (width and height) of the pairing screen's circle [view] from [from] to [to]
 * px over [duration] ms; a repeating animator pulses back and forth until cancelled.
 */
fun circleSizeAnimator(view: View, from: Int, to: Int, duration: Long = 1000L, repeat: Boolean = true): ValueAnimator =
    ValueAnimator.ofInt(from, to).apply {
        this.duration = duration
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            // INFINITE with REVERSE plays from to to, then back, endlessly; for example, 100 to
            // 140 pulses between those two sizes.
            repeatMode = ValueAnimator.REVERSE
        }
        addUpdateListener { animator ->
            val size = animator.animatedValue as Int
            view.updateLayoutParams {
                width = size
                height = size
            }
        }
    }

/**
 * Animates [view]'s width from its current width to [width] px over [duration] ms, calling
 * [onUpdate] with the fraction done and the current width, and [onEnd] once it has ended.
 */
fun animateWidth(view: View, duration: Long, width: Int, onEnd: () -> Unit, onUpdate: (Float, Int) -> Unit) {
    // The animation starts from the view's current width, so a view that isn't laid out yet begins
    // at 0.
    ValueAnimator.ofInt(view.width, width).apply {
        this.duration = duration
        addUpdateListener { animator ->
            val current = animator.animatedValue as Int
            view.updateLayoutParams { this.width = current }
            onUpdate(animator.animatedFraction, current)
        }
        // onEnd also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
        })
    }.start()
}

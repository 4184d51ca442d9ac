/*
 * Small view helpers: toolbar back navigation, moving a pager, a size pulse animation and hiding a
 * skeleton.
 */
package extensions

import android.animation.ValueAnimator
import android.view.View
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.braleno.monte.ui.common.view.SkeletonView
import com.google.android.material.appbar.MaterialToolbar

/** Shows the toolbar's back arrow; a tap on it goes up the navigation graph. */
fun MaterialToolbar.makeBackNavigation() {
    setNavigationIcon(com.braleno.monte.R.drawable.abc_ic_ab_back_material)
    // The controller is found from the tapped view, so the toolbar must sit inside a navigation
    // host's view tree.
    setNavigationOnClickListener { it.findNavController().navigateUp() }
}

/** Moves the pager to the page at [position], also when the user's swiping is switched off. */
fun ViewPager2.setFakeDragBy(position: Int) {
    setCurrentItem(position, true)
}

/**
 * An endless pulse of the view's size between [startSize] and [endSize] pixels; it runs once
 * started.
 */
fun View.setAnimation(startSize: Int, endSize: Int): ValueAnimator =
    ValueAnimator.ofInt(startSize, endSize).apply {
        // Each direction takes 1.5 s and REVERSE plays it back. From 100 to 140 px, the view grows
        // for 1.5 s, shrinks for 1.5 s and then repeats.
        duration = 1_500
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val size = it.animatedValue as Int
            // Reassigning layoutParams triggers a new layout with the new size. The view must
            // already have layout params from its parent.
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
        }
    }

/** Ends the skeleton's placeholder animation: it stops redrawing once hidden. */
fun SkeletonView.stop() {
    visibility = View.GONE
}

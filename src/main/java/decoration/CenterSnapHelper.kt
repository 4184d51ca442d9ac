/*
 * Both overrides measure a child with distance; the snap target is chosen by centre alone, and
 * offset applies only to the final scroll.
 */
package decoration

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the list's item nearest to its centre into the centre, shifted down by [offset] pixels.
 * An item's centre is that of the item itself: the list's first and last items carry insets of half
 * the list's height (CenterFadeDecoration), which LinearSnapHelper would count in.
 */
class CenterSnapHelper(private val offset: Int) : LinearSnapHelper() {
    /**
     * Child centre minus the centre of the padded area, positive when the child is below it.
     * Example: with padding 0 and height 1000, a child from 600 to 800 gives 700 - 500 = 200.
     */
    private fun distance(layoutManager: RecyclerView.LayoutManager, view: View): Int =
        (view.top + view.bottom) / 2 - (layoutManager.paddingTop + layoutManager.height - layoutManager.paddingBottom) / 2

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }.minByOrNull { abs(distance(layoutManager, it)) }

    /**
     * The horizontal scroll is always 0. A distance of 200 with an offset of 50 scrolls 150,
     * leaving the child's centre 50 px below the list's.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(0, distance(layoutManager, targetView) - offset)
}

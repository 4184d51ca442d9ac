package decoration

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the list's item nearest to its centre into the centre, shifted down by [offset] pixels.
 */
class CenterSnapHelper(private val offset: Int) : LinearSnapHelper() {
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? =
        super.calculateDistanceToFinalSnap(layoutManager, targetView)?.also { it[1] -= offset }
}

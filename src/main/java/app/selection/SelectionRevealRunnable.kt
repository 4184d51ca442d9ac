/*
 * Runnable that reveals the vehicle selection list and starts each visible holder's animator. It
 * then scrolls back to the top and waits for layout before the centre choice is highlighted.
 */
package app.selection

import android.view.View
import app.ui.binding.SelectBinding
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment
import vehicle.VehicleViewHolder

/**
 * Shows the freshly filled selection list: it rolls back to its first choice while the shifted
 * items slide into place, and the centre choice is highlighted once the list has settled.
 */
class SelectionRevealRunnable(
    private val binding: SelectBinding,
    private val fragment: SelectVehicleDetailFragment
) : Runnable {
    override fun run() {
        val list = binding.rvSelect
        list.visibility = View.VISIBLE
        // Only attached children are walked; holders that are not VehicleViewHolder, or that have
        // no animator, are skipped.
        for (i in 0 until list.childCount) {
            (list.getChildViewHolder(list.getChildAt(i)) as? VehicleViewHolder)?.animator?.start()
        }
        list.smoothScrollToPosition(0)
        list.viewTreeObserver.addOnGlobalLayoutListener(VehicleLayoutListener(list, fragment, 1))
    }
}

/*
 * Supplies one page per entry in details. Each page fragment is built with its arguments and
 * recorded in fragments, so callers can reach a page by its position.
 */
package selectadapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment

/**
 * Pages of the vehicle selection: one SelectVehicleDetailFragment per field in [details], each
 * given the selection [mode] and its field as the "mode" and "detail" arguments.
 */
class VehicleDetailsAdapter(
    private val mode: SelectionMode,
    private val details: List<Any?>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The page fragments created so far, by position. */
    val fragments = HashMap<Int, SelectVehicleDetailFragment>()

    override fun getItemCount(): Int = details.size

    override fun createFragment(position: Int): Fragment =
        SelectVehicleDetailFragment().apply {
            arguments = bundleOf("mode" to mode, "detail" to details[position])
            // A later createFragment call for the same position, as when a page is destroyed and
            // built again, replaces that entry; nothing here ever removes entries.
            fragments[position] = this
        }
}

/*
 * Chooses between paging back and leaving by reading the parent's pager position.
 */
package navigation

import androidx.navigation.fragment.findNavController
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment

/**
 * System back on a page of the vehicle selection: back to the previous page, or out of the
 * selection from its first page.
 */
fun handleBackPressed(fragment: SelectVehicleDetailFragment) {
    // Outside a SelectVehicleFragment parent, the press does nothing.
    val parent = fragment.parentFragment as? SelectVehicleFragment ?: return
    // A missing binding counts as the first page, so the selection is popped.
    val page = parent.binding?.pager?.currentItem ?: 0
    if (page > 0) {
        parent.presenter.viewState.goToPreviousPage()
    } else {
        parent.findNavController().popBackStack()
    }
}

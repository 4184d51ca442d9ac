/*
 * Implemented both by the selection screen and by SelectVehicleViewState, which receives the
 * presenter's calls and passes them on to the screen. The calls move between pages, fill them, and
 * open the next screen for a chosen modification or vehicle.
 */
package app.view.select

import base.BaseView
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated

/**
 * The vehicle selection pager: one page per field, filled page by page with the choices made.
 */
interface SelectVehicleView : BaseView {
    fun navigateToBrands()

    fun showDetailPages(mode: SelectionMode, details: List<Any?>)

    /**
     * position names the page whose detail values are set; values maps keys to strings that may be
     * null.
     */
    fun applyDetailValues(position: Int, values: HashMap<String, String?>)

    fun goToPreviousPage()

    fun setNextButtonsEnabled(enabled: Boolean)

    fun openModification(modificationDeprecated: ModificationDeprecated, brand: String)

    fun openVehicleDetails(vehicle: Vehicle)

    fun hideKeyboard()
}

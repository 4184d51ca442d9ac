/*
 * Stands between the presenter and the selection screen. Each call is wrapped in a ViewCommand and
 * goes through dispatch, which records it in viewCommands, runs it on every attached view, then
 * lets its strategy prune it. Calls without a command class of their own use the local Command
 * with a one-execution strategy. The others use PairCommand, BooleanStateCommand or
 * VehicleNavigationCommand, whose strategies decide what a view attaching later replays.
 */
package app.view.select

import app.messages.BooleanStateCommand
import app.messages.PairCommand
import app.presentation.vehicle.VehicleNavigationCommand
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of SelectVehicleView: every call is queued as a command and handed to the
 * attached views; the command's strategy decides whether a view attached later gets it too.
 */
class SelectVehicleViewState : MvpViewState<SelectVehicleView>(), SelectVehicleView {

    /** A call without a shared command class of its own. */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        val call: (SelectVehicleView) -> Unit
    ) : ViewCommand<SelectVehicleView>(tag, strategy) {
        /**
         * The lambda has captured the call's arguments, so a view attached later gets the same
         * values.
         */
        override fun apply(view: SelectVehicleView) = call(view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(command: ViewCommand<*>, call: (SelectVehicleView) -> Unit) {
        // Recording comes first so that, when no view is attached, the command waits in the queue
        // for the next one.
        viewCommands.beforeApply(command as ViewCommand<SelectVehicleView>)
        if (hasNotView()) return
        // Attached views get the call directly, not through command.apply.
        views.forEach(call)
        // For a one-execution command this removes it, so a view attaching afterwards does not get
        // it again.
        viewCommands.afterApply(command)
    }

    /**
     * Each call builds a new Command carrying its own lambda.
     */
    private fun once(tag: String, call: (SelectVehicleView) -> Unit) =
        dispatch(Command(tag, OneExecutionStateStrategy::class.java, call), call)

    override fun navigateToBrands() = once("navigateToBrands") { it.navigateToBrands() }

    override fun showDetailPages(mode: SelectionMode, details: List<Any?>) =
        dispatch(PairCommand(mode, details)) { it.showDetailPages(mode, details) }

    override fun applyDetailValues(position: Int, values: HashMap<String, String?>) =
        once("applyDetailValues") { it.applyDetailValues(position, values) }

    override fun goToPreviousPage() = once("goToPreviousPage") { it.goToPreviousPage() }

    override fun setNextButtonsEnabled(enabled: Boolean) =
        dispatch(BooleanStateCommand(4, enabled)) { it.setNextButtonsEnabled(enabled) }

    override fun openModification(modificationDeprecated: ModificationDeprecated, brand: String) =
        dispatch(PairCommand(modificationDeprecated, brand)) { it.openModification(modificationDeprecated, brand) }

    override fun openVehicleDetails(vehicle: Vehicle) =
        dispatch(VehicleNavigationCommand(vehicle, 3)) { it.openVehicleDetails(vehicle) }

    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
}

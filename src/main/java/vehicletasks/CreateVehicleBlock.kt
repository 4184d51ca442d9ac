/*
 * A suspending step on the presenter: it reads the stored vehicle from the presenter's repository
 * and, when there is one, opens its details through the view state on the main thread.
 */
package vehicletasks

import com.braleno.monte.presentation.presenter.power_calculator.select.SelectVehiclePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs after the backend created the vehicle: the repository has stored it, and its details open.
 */
class CreateVehicleBlock(private val presenter: SelectVehiclePresenter) {

    suspend operator fun invoke() {
        // Without a stored vehicle the step ends without opening anything.
        val vehicle = presenter.vehicleRepository.getVehicle() ?: return
        // The view state call is made on Main, whatever dispatcher ran the read.
        withContext(Dispatchers.Main) { presenter.viewState.openVehicleDetails(vehicle) }
    }
}

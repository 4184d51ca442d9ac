/*
 * Reads the vehicle from tuningRepository's vehicleStore and hands it to ApplyVehicleJob on the
 * main dispatcher.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.VehicleLoadJob() {
    val vehicle = tuningRepository.vehicleStore.getVehicle()
    withContext(Dispatchers.Main) { ApplyVehicleJob(vehicle = vehicle) }
}

/*
 * Reads the vehicle before the chip data is dropped and the stored chip is reset, then hands that
 * vehicle to the reset task on the main thread.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tuningVehicleReset(presenter: TuningPresenter) {
    val vehicle = presenter.tuningRepository.vehicleRepository.getVehicle()
    presenter.bleInteractor.dropChipData()
    presenter.tuningRepository.resetChip()
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { presenter.vehicleResetTask(vehicle) }
}

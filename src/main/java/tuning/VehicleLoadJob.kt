package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.VehicleLoadJob() {
    // Read outside the block; the block only applies the loaded vehicle.
    val vehicle = tuningRepository.vehicleStore.getVehicle()
    e_2.z { ApplyVehicleJob(vehicle = vehicle) }
}

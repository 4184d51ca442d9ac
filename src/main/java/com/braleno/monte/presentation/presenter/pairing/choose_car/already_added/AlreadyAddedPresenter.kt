package com.braleno.monte.presentation.presenter.pairing.choose_car.already_added

import app.viewstate2.AlreadyAddedView
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState

/**
 * Declares no behaviour of its own. Everything comes from BaseMvpPresenter.
 */
@InjectViewState
class AlreadyAddedPresenter(val vehicleRepository: VehicleNetworkRepository) : BaseMvpPresenter<AlreadyAddedView>() {

    /**
     * Deletes the vehicle on the backend; the screen leaves without waiting for the answer.
     */
    fun deleteVehicle(id: Int) {
        scope.launch { vehicleRepository.removeVehicle(id.toString()) }
    }
}

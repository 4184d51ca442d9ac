package com.braleno.monte.presentation.presenter.pairing.choose_car.already_added

import app.viewstate2.AlreadyAddedView
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import kotlinx.coroutines.launch
import localdb.VehicleStore
import moxy.InjectViewState

/**
 * Declares no behaviour of its own. Everything comes from BaseMvpPresenter.
 */
@InjectViewState
class AlreadyAddedPresenter(val vehicleRepository: VehicleNetworkRepository, val vehicleStore: VehicleStore) : BaseMvpPresenter<AlreadyAddedView>() {

    /**
     * Deletes the vehicle on the backend and from the app's database; the screen leaves without waiting.
     */
    fun deleteVehicle(id: Int) {
        scope.launch { vehicleRepository.removeVehicle(id.toString()) }
        scope.launch { vehicleStore.deleteVehicle(id) }
    }
}

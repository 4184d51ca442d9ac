/*
 * Links the stored vehicle to the chip whose serial number the BLE interactor reports. It then
 * maps the API result to a UI action on the main thread: success shows the device name, failures
 * are split by status code, a connectivity error shows a warning and any other result resets the
 * view.
 */
package pairing

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.ConnectVehicleWithChipBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class VehicleChipLinkRoutine(private val presenter: PairingChipPresenter) {

    suspend operator fun invoke() {
        val vehicle = presenter.pairingRepository.vehicleSource.get()
        // Suspends until the first serial number arrives; a flow that completes empty gives null,
        // which is sent as an empty string.
        val chipSerialNumber = presenter.bleInteractor.getSerialNumber().firstOrNull()
        val apiResult = presenter.pairingRepository.api.connectVehicleWithChip(
            id = vehicle?.id?.toString() ?: "",
            connectBody = ConnectVehicleWithChipBody(serialNumber = chipSerialNumber ?: ""),
        )
        when (apiResult) {
            is Result.Success -> withContext(Dispatchers.Main) { DeviceNameShower(presenter, null).invoke(this, null) }
            is Result.Failure -> when (apiResult.error.statusCode ?: 400) {
                401 -> withContext(Dispatchers.Main) { ErrorDialogShower(presenter, null).invoke(this, null) }
                in 500..Int.MAX_VALUE -> withContext(Dispatchers.Main) { MessageShower(presenter, null).invoke(this, null) }
                else -> withContext(Dispatchers.Main) { InfoDialogShower(presenter, null).invoke(this, null) }
            }
            is Result.InternetConnectionError -> withContext(Dispatchers.Main) { WarningDialogShower(presenter, null).invoke(this, null) }
            else -> withContext(Dispatchers.Main) { ViewResetAction(presenter, null).invoke(this, null) }
        }
    }

}

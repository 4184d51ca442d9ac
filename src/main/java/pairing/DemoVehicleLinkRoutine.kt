/*
 * Links the stored vehicle to the demo chip through the pairing API, sending the demo name as the
 * serial number. It then switches to the main thread to show the demo title on success, or runs
 * ViewHideAction for any other result.
 */
package pairing

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.ConnectVehicleWithChipBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DemoVehicleLinkRoutine(private val presenter: PairingChipPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val vehicle = presenter.pairingRepository.vehicleSource.get()
        // A missing vehicle or id is sent as an empty id string instead of skipping the call.
        val apiResult = presenter.pairingRepository.api.connectVehicleWithChip(
            id = vehicle?.id?.toString() ?: "",
            connectBody = ConnectVehicleWithChipBody(serialNumber = "Monte GT Demo"),
        )
        when (apiResult) {
            is Result.Success -> withContext(Dispatchers.Main) { DemoTitleShower(presenter, null).invoke(this, null) }
            else -> withContext(Dispatchers.Main) { ViewHideAction(presenter, null).invoke(this, null) }
        }
    }
}

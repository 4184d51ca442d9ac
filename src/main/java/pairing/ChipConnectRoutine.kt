/*
 * After a one-second pause, reads the demo chip name from the pairing state. For the demo chip it
 * updates the name on the main thread, waits twenty seconds and hands linking to
 * DemoVehicleLinkRoutine on the presenter's scope, with no BLE setup. For any other chip it
 * updates the device name, passes the stored Bluetooth device to the BLE interactor and opens the
 * connection.
 */
package pairing

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChipConnectRoutine(private val presenter: PairingChipPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        val chipName = presenter.pairingState?.demoChip?.name
        // A null pairing state or demo chip gives a null name, which takes the BLE branch.
        if (chipName == "Monte GT Demo") {
            withContext(Dispatchers.Main) { ChipNameUpdater(presenter, null).invoke(this, null) }
            delay(20000)
            // The demo chip is linked without opening a BLE connection.
            presenter.scope.launch { DemoVehicleLinkRoutine(presenter).invoke(this) }
            return
        }
        else {
            withContext(Dispatchers.Main) { DeviceNameUpdater(presenter, null).invoke(this, null) }
        }

        // If no device is stored, none is set before openConnection runs.
        presenter.pairingState?.bluetoothDevice?.let { presenter.bleInteractor.setBluetoothDevice(it) }
        presenter.bleInteractor.openConnection(
            presenter.appContext,
            DisconnectBleAction(presenter, 0),
            DisconnectBleAction(presenter, 1)
        )
    }
}

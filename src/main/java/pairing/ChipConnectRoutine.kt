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
        // Only a chip named exactly "Monte GT Demo" takes the demo path, which returns before any
        // Bluetooth device is set or connection opened.
        if (chipName == "Monte GT Demo") {
            withContext(Dispatchers.Main) { ChipNameUpdater(presenter).invoke() }
            delay(20000)
            // The demo chip is linked without opening a BLE connection.
            presenter.presenterScope.launch { DemoVehicleLinkRoutine(presenter).invoke(this) }
            return
        }
        else {
            withContext(Dispatchers.Main) { DeviceNameUpdater(presenter).invoke() }
        }

        presenter.bleInteractor.setBluetoothDevice(presenter.pairingState?.bluetoothDevice)
        // Callback ids 0 and 1 mark the first connection attempt. OpenConnectionRoutine uses 2 and
        // 3.
        presenter.bleInteractor.openConnection(
            presenter.context,
            ConnectionCallback(presenter, 0),
            ConnectionCallback(presenter, 1)
        )
    }
}

/*
 * Opens the BLE connection through the presenter's interactor with DisconnectBleAction callbacks
 * numbered 2 and 3, without setting a device first.
 */
package pairing

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter

class OpenConnectionRoutine(private val presenter: PairingChipPresenter) {

    suspend operator fun invoke() {
        presenter.bleInteractor.openConnection(
            presenter.appContext,
            DisconnectBleAction(presenter, 2),
            DisconnectBleAction(presenter, 3)
        )
    }
}

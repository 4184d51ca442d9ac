package com.braleno.monte.presentation.presenter.pairing.connecting

import android.content.Context
import coroutines.steps.UserSessionRepository
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import pairing.ChipConnectRoutine
import pairing.OpenConnectionRoutine
import pairing.VehicleChipLinkRoutine
import pairing.connecting.PairingChipFragmentArgs
import pairingview.PairingChipView

@InjectViewState
class PairingChipPresenter(
    val pairingState: PairingChipFragmentArgs?,
    val bleInteractor: BleInteractor,
    val pairingRepository: UserSessionRepository,
    val context: Context
) : BaseMvpPresenter<PairingChipView>() {

    /**
     * The connect routine starts on first attach only. Pairing waits for an explicit startPairing
     * call.
     */
    override fun onFirstViewAttach() {
        scope.launch { ChipConnectRoutine(this@PairingChipPresenter) }
    }

    fun showDeviceName() {
        // If the args, the device or its name is null, an empty name is shown. The connection
        // routine is still launched.
        viewState.setDeviceName(pairingState?.bluetoothDevice?.name.orEmpty())
        scope.launch {
            OpenConnectionRoutine(this@PairingChipPresenter)
        }
    }

    fun startPairing() {
        scope.launch { VehicleChipLinkRoutine(this@PairingChipPresenter) }
    }
}

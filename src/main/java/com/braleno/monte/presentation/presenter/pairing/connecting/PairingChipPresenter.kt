/*
 * Runs the chip pairing screen as routines launched on the presenter's scope, and hands each
 * routine this presenter. The first attach starts the chip connection. showDeviceName shows the
 * Bluetooth device's name and then opens the connection. startPairing links the vehicle to the
 * chip, and toDemoMode links it to the demo chip. Each launch returns at once, so callers never
 * wait for a routine to finish.
 */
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
import view.PairingChipView
import pairing.DemoVehicleLinkRoutine

@InjectViewState
class PairingChipPresenter(
    @JvmField val pairingState: PairingChipFragmentArgs?,
    @JvmField val bleInteractor: BleInteractor,
    val pairingRepository: UserSessionRepository,
    val appContext: Context
) : BaseMvpPresenter<PairingChipView>() {

    override fun onFirstViewAttach() {
        // Runs once per presenter, on the first attach only.
        scope.launch { ChipConnectRoutine(this@PairingChipPresenter).invoke(this) }
    }

    fun showDeviceName() {
        // A missing state, device or name shows as an empty string, and the connection is opened
        // in any case.
        viewState.showPairingChip(pairingState?.bluetoothDevice?.name.orEmpty())
        scope.launch {
            OpenConnectionRoutine(this@PairingChipPresenter).invoke()
        }
    }

    fun startPairing() {
        scope.launch { VehicleChipLinkRoutine(this@PairingChipPresenter).invoke() }
    }

    /**
     * Links the demo chip to the vehicle instead of a real one.
     */
    fun toDemoMode() {
        // Unlike the other routines, this one receives the launched coroutine's scope.
        scope.launch { DemoVehicleLinkRoutine(this@PairingChipPresenter).invoke(this) }
    }
}

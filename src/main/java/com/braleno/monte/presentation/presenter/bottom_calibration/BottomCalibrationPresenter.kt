/*
 * Watches the status stream of a BleInteractor once the first view attaches, and tells the
 * CalibrationView on the main thread whether calibration finished or a message must be shown.
 */
package com.braleno.monte.presentation.presenter.bottom_calibration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

import app.view.animation.CalibrationView

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor

@InjectViewState
class BottomCalibrationPresenter(
    val bleInteractor: BleInteractor,
) : BaseMvpPresenter<CalibrationView>() {

    override fun onFirstViewAttach() {
        // Launches in the presenter scope with default context and start
        scope.launch {
            // Collection ends when the flow completes or when the scope is cancelled in onDestroy,
            // so this one subscription can last for the presenter's whole life.
            bleInteractor.status().collect {
                when (it) {
                    is com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.RideMode -> {
                        // A RideMode status byte of 1 counts as completed; any other byte, such as
                        // 0, shows message 0 instead.
                        if (it.status == 1.toByte()) {
                            // View calls are switched to Dispatchers.Main because the scope itself
                            // runs on IO.
                            withContext(Dispatchers.Main) { viewState.onCalibratingCompleted() }
                        } else {
                            withContext(Dispatchers.Main) { viewState.showMessage(0) }
                        }
                    }
                    com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.Button -> {
                        withContext(Dispatchers.Main) { viewState.showMessage(0) }
                    }
                    com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.Disconnected -> {
                        withContext(Dispatchers.Main) { viewState.showMessage(0) }
                    }
                    else -> {}
                }
            }
        }
    }
}

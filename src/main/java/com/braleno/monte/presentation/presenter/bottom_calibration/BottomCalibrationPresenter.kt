package com.braleno.monte.presentation.presenter.bottom_calibration

import C7.B_2

import app.view.animation.CalibrationView

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor

class BottomCalibrationPresenter(
    val bleInteractor: BleInteractor,
) : BaseMvpPresenter<CalibrationView>() {

    /**
     * This runs once per presenter, not once per attach. The single collector follows BLE status
     * until onDestroy cancels the context.
     */
    override fun onFirstViewAttach() {
        // Launches in the presenter scope with default context and start
        B_2.k(scope, null, {
            bleInteractor.status().collect {
                when (it) {
                    is com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.RideMode -> {
                        // A RideMode status byte of 1 shows full progress, and any other byte
                        // resets it.
                        if (it.status == 1.toByte()) {
                            viewState.showProgressMax()
                        } else {
                            viewState.showProgressZero()
                        }
                    }
                    // Button and Disconnected also reset progress. Other events leave it
                    // unchanged.
                    com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.Button -> {
                        viewState.showProgressZero()
                    }
                    com.peldenia.rschip_ble.BleInteractor.BleCharacteristic.Settings.Disconnected -> {
                        viewState.showProgressZero()
                    }
                    else -> {}
                }
            }
        }, 3)
    }
}

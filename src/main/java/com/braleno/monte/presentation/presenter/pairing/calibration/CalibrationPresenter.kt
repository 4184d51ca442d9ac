package com.braleno.monte.presentation.presenter.pairing.calibration

import android.content.Context
import calibration.ApplyFineTuneCoroutine
import calibration.DisconnectBleCoroutine
import calibration.ResumeCalibrationCoroutine
import calibration.StartBleCoroutine
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_ble.entity.FineTune
import coroutines.steps.UserSessionRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState
import calibrationargs.CalibrationState
import calibrationview.CalibrationView

@InjectViewState
class CalibrationPresenter(
    val calibrationRepository: UserSessionRepository,
    val bleInteractor: BleInteractor,
    val context: Context,
    val calibrationState: CalibrationState?
) : BaseMvpPresenter<CalibrationView>() {

    /**
     * A null calibrationState counts as not calibrated, so the BLE start path runs.
     */
    override fun onFirstViewAttach() {
        if (calibrationState?.isCalibrated == true) {
            scope.launch { ResumeCalibrationCoroutine(this@CalibrationPresenter) }
        } else {
            scope.launch { StartBleCoroutine(this@CalibrationPresenter) }
        }
    }

    companion object {
        @JvmStatic
        fun CalibrationPresenter.loadCalibration() {
            scope.launch { DisconnectBleCoroutine(this@loadCalibration) }
        }

        @JvmStatic
        fun CalibrationPresenter.applyFineTune(fineTune: FineTune) {
            scope.launch {
                ApplyFineTuneCoroutine(this@applyFineTune, fineTune)
            }
        }
    }

}

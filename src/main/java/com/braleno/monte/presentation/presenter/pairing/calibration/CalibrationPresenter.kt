/*
 * Drives the calibration screen by starting coroutine steps on the presenter's scope, and hands
 * each step this presenter. The presenter holds the session repository, the BLE interactor, the
 * app context and the optional fragment arguments. On the first attach, a demo chip resumes
 * calibration, and any other case starts the BLE connection. The companion's extensions launch a
 * disconnect step or a fine tune step in the same way.
 */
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
import calibration.CalibrationFragmentArgs
import calibrationview.CalibrationView

@InjectViewState
class CalibrationPresenter(
    val calibrationRepository: UserSessionRepository,
    @JvmField val bleInteractor: BleInteractor,
    val appContext: Context,
    @JvmField val calibrationState: CalibrationFragmentArgs?
) : BaseMvpPresenter<CalibrationView>() {

    override fun onFirstViewAttach() {
        // A null state counts as not demo, so it takes the BLE start path.
        if (calibrationState?.isDemoChip == true) {
            scope.launch { ResumeCalibrationCoroutine(this@CalibrationPresenter).invoke() }
        } else {
            scope.launch { StartBleCoroutine(this@CalibrationPresenter, null).invoke(this, null) }
        }
    }

    /**
     * Starts the chip's connection again, as the first attach does.
     */
    suspend fun calibrationStep() {
        // Called directly, not launched, so the caller suspends here. The presenter's scope is
        // passed where the first attach passes its launched coroutine's scope.
        StartBleCoroutine(this, null).invoke(scope, null)
    }

    companion object {
        @JvmStatic
        fun CalibrationPresenter.loadCalibration() {
            scope.launch { DisconnectBleCoroutine(this@loadCalibration, null).invoke(this, null) }
        }

        @JvmStatic
        fun CalibrationPresenter.applyFineTune(fineTune: FineTune) {
            // The call returns as soon as the coroutine is launched, without waiting for the fine
            // tune to be applied.
            scope.launch {
                ApplyFineTuneCoroutine(this@applyFineTune, fineTune).invoke()
            }
        }
    }

}

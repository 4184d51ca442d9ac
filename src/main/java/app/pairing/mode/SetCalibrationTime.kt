package app.pairing.mode

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import java.util.Calendar

/**
 * Sets calibration begin time
 * Records current timestamp as the calibration begin time
 */
suspend fun SelectYourModePresenter.SetCalibrationTime() {
    // Epoch milliseconds from the device clock; the Calendar's time zone does not change this
    // value.
    val currentTimeMillis = Calendar.getInstance().timeInMillis
    bleInteractor.setCalibrationBeginTime(currentTimeMillis)
}

/*
 * Implemented both by the calibration screen and by CalibrationViewState, which holds calls until
 * a screen is attached. All seven calls return nothing.
 */
package calibrationview

import base.BaseView

/**
 * The calibration screen: the chip's progress, a retry of the start, and the end of a calibration
 * that completed, ran out or was finished without the chip (the demo).
 */
interface CalibrationView : BaseView {
    fun showProgress(progress: Int)
    fun onCalibrateRequested()
    fun onCalibrationComplete()
    fun onCalibrationTimeout()
    fun onTutorialDismissed()
    fun onCalibrationFinished()
    fun navigateBack()
}

/*
 * Stores the given calibration step in the presenter's preferences, without updating the display.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tuningCalibrationStep(presenter: TuningPresenter, step: Int) {
    presenter.preferences.setCalibrationStep(step)
}

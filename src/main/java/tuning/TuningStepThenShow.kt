/*
 * Stores the calibration step in preferences first, then updates the tuning display for that same
 * step on the main thread.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tuningStepThenShow(presenter: TuningPresenter, step: Int) {
    presenter.preferences.setCalibrationStep(step)
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { presenter.tuningDisplayUpdate(step) }
}

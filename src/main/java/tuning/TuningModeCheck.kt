/*
 * Reads the stored chip's mode: in race-max or economy-max mode it only cancels presenter.job, and
 * otherwise it replaces that job with a loop that checks bleInteractor's fine-tuning flag once a
 * second. While the flag is true, the loop keeps one collector on the calibration begin time
 * running; otherwise it runs the retry task on the main thread each second.
 */
package tuning

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun CoroutineScope.tuningModeCheck(presenter: TuningPresenter) {
    val chip = presenter.tuningRepository.getChip()
    val mode = chip?.mode
    val raceMode = SelectModeType.RACE_MAX.value
    val econMode = SelectModeType.ECONOMY_MAX.value

    if (mode == raceMode || mode == econMode) {
        presenter.job?.cancel()
    } else {
        presenter.job?.cancel()
        // Polls the fine-tuning state once a second until this job is cancelled
        presenter.job = presenter.scope.launch {
            var inProcess = presenter.bleInteractor.isFineTuningInProcess().first()
            var calibrationJob: Job? = null

            while (true) {
                // The flag is compared with true, so a null flag counts as not in process and
                // leads to the retry task.
                if (inProcess == true) {
                    // Launched as a child of this job, so cancelling this job stops the collector;
                    // at most one collector runs at a time.
                    if (calibrationJob?.isActive != true) {
                        calibrationJob = launch {
                            presenter.bleInteractor.getCalibrationBeginTime().collect(
                                presenter.calibrationCollector()
                            )
                        }
                    }
                } else {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { presenter.tuningRetryTask() }
                }
                delay(1000)
                if (coroutineContext[Job]?.isActive == false) break
                // The flag is read once per pass, so a change is noticed up to a second later.
                inProcess = presenter.bleInteractor.isFineTuningInProcess().first()
            }
        }
    }
}

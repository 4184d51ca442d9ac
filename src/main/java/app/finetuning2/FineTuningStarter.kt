/*
 * Resumes or begins fine-tuning progress: a run already in process is watched with collector mode
 * 0; otherwise a run is marked in process with now as its begin time and watched with mode 1.
 */
package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Calendar

suspend fun FineTuningPresenter.fineTuningStarter() {
    // An empty flow yields null, which takes the start branch.
    when (bleInteractor.isFineTuningInProcess().firstOrNull()) {
        true -> {
            val beginTime = Calendar.getInstance().timeInMillis
            // Collection runs in its own coroutine, so this function returns without waiting for
            // it.
            scope.launch {
                bleInteractor.getCalibrationBeginTime()
                    .collect(ProgressCollector(this@fineTuningStarter, beginTime, 0))
            }
        }

        else -> scope.launch {
            bleInteractor.setIsFineTuningInProcess(true)
            bleInteractor.setFineTuningBeginTime(Calendar.getInstance().timeInMillis)
            val beginTime = Calendar.getInstance().timeInMillis
            scope.launch {
                bleInteractor.getCalibrationBeginTime()
                    .collect(ProgressCollector(this@fineTuningStarter, beginTime, 1))
            }
        }
    }
}

/*
 * Turns each emitted calibration begin time into a fine-tuning percentage and hands it to the
 * presenter on the main thread. Both branches compute the same numbers, and the mode only picks
 * which pair of coroutines gets the result: values or reset for 0, alternative values or hide
 * otherwise. Progress is measured from the stored fine-tuning begin time against a window whose
 * length depends on how old the emitted time is.
 */
package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Collects the calibration begin time and reports fine tuning progress.
 * [progressMode] 0 reports to the calibration view, any other value to the alternative one.
 */
class ProgressCollector(
    val presenter: FineTuningPresenter,
    val beginTime: Long,
    val progressMode: Int
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        when (progressMode) {
            0 -> {
                val currentTime = Calendar.getInstance().timeInMillis
                val runningTime =
                    presenter.bleInteractor.getFineTuningBeginTime().firstOrNull()
                // If the emitted time is more than 120 s old, or null and so treated as 0, the
                // window is 1200 ms; otherwise it is 12 000 ms. For example, a value emitted 10 s
                // ago gives 12 000.
                val baseTime = if (currentTime - (value ?: 0L) > 120 * 1000) 1200L else 12 * 1000L
                val doneTime = currentTime - (runningTime ?: baseTime)
                // Worked example: a begin time 6 000 ms ago with a 12 000 ms window gives 6 000 *
                // 100 / 12 000 = 50, with integer division truncating.
                val progress = (doneTime * 100 / baseTime)
                // Past 100 percent the view is reset rather than updated.
                when (progress <= 100) {
                    true -> withContext(Dispatchers.Main, SetValuesCoroutine(
                        presenter,
                        progress,
                        baseTime,
                        doneTime,
                        null
                    ) as suspend CoroutineScope.() -> Any?)
                    false -> withContext(Dispatchers.Main, ResetViewCoroutine(presenter, null) as suspend CoroutineScope.() -> Any?)

                }

            }
            else -> {
                val currentTime = Calendar.getInstance().timeInMillis
                val runningTime =
                    presenter.bleInteractor.getFineTuningBeginTime().firstOrNull()
                val baseTime = if (currentTime - (value ?: 0L) > 120 * 1000) 1200L else 12 * 1000L
                val doneTime = currentTime - (runningTime ?: baseTime)
                val progress = (doneTime * 100 / baseTime)
                when (progress <= 100) {
                    true -> withContext(Dispatchers.Main, SetValuesCoroutineAlt(
                        presenter,
                        progress,
                        baseTime,
                        doneTime,
                        null
                    ) as suspend CoroutineScope.() -> Any?)
                    false -> withContext(Dispatchers.Main, HideViewCoroutine(presenter, null) as suspend CoroutineScope.() -> Any?)

                }
            }
        }
    }
}

package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FineTuningPresenter.startFineTuning() {
    // Launched separately, so the progress shows without waiting for the fine tune.
    scope.launch { applyFineTune() }
    withContext(Dispatchers.Main, ShowProgressCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
}

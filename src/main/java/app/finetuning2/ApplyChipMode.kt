package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FineTuningPreviewPresenter.applyChipMode() {
    // With no stored chip the mode is null, and the preview still receives it.
    val mode = userSessionRepository.getChip()?.mode
    withContext(Dispatchers.Main, PreviewModeCoroutine(this, mode, null) as suspend CoroutineScope.() -> Any?)
}

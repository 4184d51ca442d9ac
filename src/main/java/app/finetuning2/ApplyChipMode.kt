package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter

suspend fun FineTuningPreviewPresenter.applyChipMode() {
    // With no stored chip the mode is null, and showMode still receives it.
    val mode = chipRepository.getChip()?.mode
    com.bumptech.glide.e_2.z { showMode(mode) }
}

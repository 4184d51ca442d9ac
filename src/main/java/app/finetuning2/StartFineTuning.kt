package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.launch

suspend fun FineTuningPresenter.startFineTuning() {
    // Launched separately, so showView does not wait for showSettingsStatus.
    scope.launch { showSettingsStatus() }
    com.bumptech.glide.e_2.z {
        showView()
    }
}

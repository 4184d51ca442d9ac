package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.StartupJob() {
    // Startup only runs ReloadJob; it loads nothing itself.
    e_2.z { ReloadJob() }
}

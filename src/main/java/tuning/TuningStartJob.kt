package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.TuningStartJob() {
    // Starting tuning runs only ResetTuningJob; no data is loaded here.
    e_2.z { ResetTuningJob() }
}

package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.CountLoadJob() {
    val count = preferences.getCount()
    // The stored count is passed on as read, without validation.
    e_2.z { ApplyCountJob(count = count) }
}

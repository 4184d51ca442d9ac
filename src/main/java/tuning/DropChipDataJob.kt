package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.DropChipDataJob() {
    // Clearing comes first so ReloadTuningJob starts without the old chip data.
    tuningRepository.clearCache()
    bleInteractor.dropChipData()
    e_2.z { ReloadTuningJob() }
}

package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.ChipLoadJob() {
    // getChip can return null; the value is passed on unchecked.
    val chip = tuningRepository.getChip()
    e_2.z {
        ApplyChipJob(chip = chip)
    }
}

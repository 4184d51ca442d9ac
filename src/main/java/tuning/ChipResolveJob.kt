package tuning

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.ChipResolveJob() {
    // Prefer the chip from the profile settings, fall back to the stored one
    val chip =
        if (preferences.getProfileSettings()?.chip != null) {
            preferences.getProfileSettings()?.chip
        } else {
            tuningRepository.getChip()
        }
    // Chip may still be null when neither source has one.
    e_2.z { ApplyResolvedChipJob(chip = chip) }
}

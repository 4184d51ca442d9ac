package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    withContext(Dispatchers.Main) { ApplyResolvedChipJob(chip = chip) }
}

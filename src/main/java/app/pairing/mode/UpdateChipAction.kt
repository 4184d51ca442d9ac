package app.pairing.mode

import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter

/**
 * Action to update existing chip in the system.
 */
suspend fun SelectYourModePresenter.UpdateChipAction(chip: Chip) {
    // The chip is passed through unchanged; callers give the entity they already hold.
    modeRepository.updateChip(chip)
}

package app.pairing.mode

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import kotlinx.coroutines.launch

/**
 * Checks if a chip is stored.
 * Updates chip action if found, creates new chip if not found.
 */
suspend fun SelectYourModePresenter.CheckChipExists() {
    val existingChip = modeRepository.getChip()

    when {
        existingChip != null -> {
            // Both branches launch on scope, so this returns before the update or create finishes.
            scope.launch {
                UpdateChipAction(existingChip)
            }
        }
        else -> {
            scope.launch {
                CreateChipRequest(mode?.isDemoChip ?: false)
            }
        }
    }
}

/*
 * Saves the given chip locally through modeRepository, then sends the same chip with the selected
 * mode to the backend, keyed by its serial number. A success is stored again and shown through
 * SaveChipAndUpdateView. Other results go to handlers on the main dispatcher.
 */
package app.pairing.mode

import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Action to update existing chip in the system.
 */
suspend fun SelectYourModePresenter.UpdateChipAction(chip: Chip) {
    modeRepository.updateChip(chip)

    // A chip with no modification is sent with modification 0.
    val chipBody = ChipBody(
        serialNumber = chip.serialNumber,
        name = chip.name,
        mode = selectedMode?.value,
        modification = (chip.modification ?: 0).toLong(),
    )
    val updatedChipResult = chipInteractor.updateChip(
        chip.serialNumber.orEmpty(),
        chipBody
    )

    when (updatedChipResult) {
        is Result.Success -> withContext(Dispatchers.Main) { SaveChipAndUpdateView(updatedChipResult) }

        is Result.Failure -> when (updatedChipResult.error.statusCode ?: 400) {
            // A missing status code counts as 400 and reaches handleFailure. The range
            // 500..Int.MAX_VALUE matches every code from 500 upward.
            401 -> withContext(Dispatchers.Main) { handleUnauthorized() }
            in 500..Int.MAX_VALUE -> withContext(Dispatchers.Main) { handleServerError() }
            else -> withContext(Dispatchers.Main) { handleFailure() }
        }

        is Result.InternetConnectionError -> withContext(Dispatchers.Main) { handleNoConnection() }

        else -> withContext(Dispatchers.Main) { handleUnknown() }
    }
}

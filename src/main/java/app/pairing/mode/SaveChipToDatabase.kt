/*
 * Converts the ChipDto from a successful creation result to a Chip and inserts it directly through
 * the chip DAO. It then returns the selected mode to the view, using the demo flag passed in by
 * the caller.
 */
package app.pairing.mode

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import mapper.toChip

/**
 * Saves chip to database and updates view state
 */
suspend fun SelectYourModePresenter.SaveChipToDatabase(
    result: Result<*>,
    isDemoChip: Boolean
) {
    val chipData = (result as Result.Success<*>).data as ChipDto
    val chipEntity = chipData.toChip()

    modeRepository.chipRepository.database.chipDao().insertChip(chipEntity)

    viewState.returnSelectedMode(selectedMode, isDemoChip)
}

/*
 * Converts the ChipDto from a successful update result to a Chip, stores it through
 * modeRepository, then tells the view the selected mode and whether the current mode is a demo
 * chip.
 */
package app.pairing.mode

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import mapper.toChip

/**
 * Saves chip to database and updates view state
 */
suspend fun SelectYourModePresenter.SaveChipAndUpdateView(result: Result<*>) {
    val chipData = (result as Result.Success<*>).data as ChipDto
    val chipEntity = chipData.toChip()
    modeRepository.saveChip(chipEntity)
    viewState.returnSelectedMode(selectedMode, mode?.isDemoChip ?: false)
}

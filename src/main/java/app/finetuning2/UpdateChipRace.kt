/*
 * Moves the stored chip to the max variant of its mode, sends the change to the server under the
 * serial number read over BLE, and saves the returned chip only on success.
 */
package app.finetuning2

import mapper.toChip
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import kotlinx.coroutines.flow.firstOrNull

suspend fun FineTuningPreviewPresenter.updateChipRace() {
    val serialNumber = bleInteractor.getSerialNumber().firstOrNull() ?: ""
    val chip = userSessionRepository.getChip()
    val mode = when (chip?.mode) {
        // Economy 2 maps to economy max; any other mode, including a null one, maps to race max.
        SelectModeType.RACE2.value -> SelectModeType.RACE_MAX.value
        SelectModeType.ECONOMY2.value -> SelectModeType.ECONOMY_MAX.value
        else -> SelectModeType.RACE_MAX.value
    }
    val result = chipInteractor.updateChip(
        serialNumber,
        ChipBody(
            serialNumber = chip?.serialNumber,
            name = chip?.name,
            modification = chip?.modification?.toLong() ?: 0L,
            mode = mode
        )
    )
    // On failure the stored chip is left unchanged.
    if (result is Result.Success) {
        userSessionRepository.saveChip(result.data.toChip())
    }
}

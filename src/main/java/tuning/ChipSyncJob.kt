/*
 * Fetches the server profile, finds the chip matching the stored serial number, and saves and
 * applies it unless it already reports mode.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import mapper.toChip

suspend fun TuningPresenter.ChipSyncJob(mode: String) {
    val profileResponse =
        carRepository.api.getProfile()
    // On failure, nothing is saved or applied.
    if (profileResponse !is Result.Success) {
        return
    }
    val serialNumber = tuningRepository.getChip()?.serialNumber
    val chipDto =
        profileResponse.data.chips?.find { it.serialNumber == serialNumber }
    // Nothing to do when the server already reports the requested mode
    if (mode == chipDto?.mode) {
        return
    }
    // If no chip matches, saving is skipped but ApplyChipDtoJob still runs with null.
    chipDto?.let { tuningRepository.saveChip(it.toChip()) }
    withContext(Dispatchers.Main) { ApplyChipDtoJob(chip = chipDto) }
}

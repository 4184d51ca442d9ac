/*
 * Starts tuningChipCheck in scope with the stored chip's mode, without awaiting it.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.launch

suspend fun TuningPresenter.ChipModeLoadJob() {
    val chip = tuningRepository.getChip()
    // A null chip or null mode falls back to ECONOMY.
    val mode = chip?.mode ?: "ECONOMY"
    scope.launch {
        tuningChipCheck(this@ChipModeLoadJob, name = mode)
    }
}

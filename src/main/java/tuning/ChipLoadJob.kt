/*
 * Fetches the chip from tuningRepository, then hands it to ApplyChipJob on the main dispatcher.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.ChipLoadJob() {
    val chip = tuningRepository.getChip()
    withContext(Dispatchers.Main) {
        ApplyChipJob(chip = chip)
    }
}

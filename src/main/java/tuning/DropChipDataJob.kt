/*
 * Clears tuningRepository's cache and bleInteractor's chip data, then runs ReloadTuningJob on the
 * main dispatcher.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.DropChipDataJob() {
    tuningRepository.clearCache()
    bleInteractor.dropChipData()
    withContext(Dispatchers.Main) { ReloadTuningJob() }
}

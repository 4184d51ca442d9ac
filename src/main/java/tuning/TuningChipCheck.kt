/*
 * Shows the chip load step on the main thread, then launches a chip sync unless the stored chip is
 * the demo one; a missing chip is synced too.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.tuningChipCheck(presenter: TuningPresenter, name: String) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { presenter.chipLoadStep(name) }
    val chip = presenter.tuningRepository.getChip()
    if (chip?.name != "Monte GT Demo") {
        presenter.scope.launch {
            presenter.ChipSyncJob(name)
        }
    }
}

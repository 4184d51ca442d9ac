/*
 * Switches to the main dispatcher to run ReloadJob and does no other work.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.StartupJob() {
    withContext(Dispatchers.Main) { ReloadJob() }
}

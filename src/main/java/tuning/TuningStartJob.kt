/*
 * Switches to the main dispatcher to run ResetTuningJob and does no other work.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.TuningStartJob() {
    withContext(Dispatchers.Main) { ResetTuningJob() }
}

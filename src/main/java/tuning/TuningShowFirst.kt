/*
 * Switches to the main thread to run the presenter's first-step display, then returns to the
 * caller's context.
 */
package tuning

import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tuningShowFirst(presenter: TuningPresenter) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { presenter.showFirstStep() }
}

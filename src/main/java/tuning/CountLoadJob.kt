/*
 * Reads the count from preferences and passes it to ApplyCountJob on the main dispatcher.
 */
package tuning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter

suspend fun TuningPresenter.CountLoadJob() {
    val count = preferences.getCount()
    withContext(Dispatchers.Main) { ApplyCountJob(count = count) }
}

/*
 * Runs timer ticks back to back while the scope's Job is active; a context with no Job loops
 * without end.
 */
package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.timerLoop(presenter: TimingPresenter) {
    while (this.coroutineContext[Job]?.isActive != false)
        coroutineScope { timerTick(presenter) }
}

/*
 * Each tick waits 100 ms, adds 100 to currentTime and shows it in seconds, so 1500 is shown as
 * 1.5.
 */
package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.delay

internal suspend fun timerTick(presenter: TimingPresenter) {
    delay(100L)

    presenter.currentTime += 100f

    presenter.viewState.showTitle((presenter.currentTime / 1000f).toString())
}

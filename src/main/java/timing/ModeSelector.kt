/*
 * Picks the speed conversion factor from the loaded profile's unit. A missing profile or unit
 * resets the timer state instead.
 */
package timing

import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope

internal suspend fun selectMode(presenter: TimingPresenter) {
    val speedUnit = presenter.interactor.loadProfile()?.speedUnit
    // Any other non-null unit matches no branch and leaves speedUnitFactor unchanged.
    when {
        speedUnit == presenter.resources.getString(
            R.string.metric
        ) -> {
            presenter.speedUnitFactor = presenter.metricUnitFactor
        }

        speedUnit == presenter.resources.getString(
            R.string.imperial
        ) -> {
            presenter.speedUnitFactor = presenter.imperialUnitFactor
        }

        speedUnit == null -> {
            coroutineScope { resetTimer(presenter) }
        }
    }
}

/** With no unit chosen yet the timer is cleared and speeds are shown in km/h. */
internal suspend fun resetTimer(presenter: TimingPresenter) {
    // A null job means nothing is cancelled; the time and factor are still reset.
    presenter.job?.cancel()
    presenter.currentTime = 0f
    presenter.speedUnitFactor = presenter.metricUnitFactor
}

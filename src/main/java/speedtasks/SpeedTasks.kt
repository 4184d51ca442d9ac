/*
 * Four steps of the speed screen's start, each a suspend function object built around a
 * SpeedPresenter. Three of them move to the main dispatcher before touching the view state or
 * resetting, and they suspend their caller until that work has run. The unit fallback only sets
 * the presenter's unitFactor, on the caller's dispatcher.
 */
package speedtasks

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** After loadUnits: the pages take the top of their scale from the units. */
class ShowUnitsCoroutine(val presenter: SpeedPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { presenter.viewState.updateMaxSpeed() }
}

/** After loadUnitLabels: the pages show the unit's label. */
class ShowUnitLabelsCoroutine(val presenter: SpeedPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { presenter.viewState.updateMetricsName() }
}

/** No unit chosen in the settings: speeds are shown in km/h. */
class UnitFallbackCoroutine(val presenter: SpeedPresenter) : suspend (CoroutineScope) -> Unit {
    /**
     * No thread switch here, since no view is touched; afterwards unitFactor equals
     * metersPerKilometer.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.unitFactor = presenter.metersPerKilometer
    }
}

/** Last step of the start: the measurement starts from zero in the chosen unit. */
class SpeedUpdateCoroutine(val presenter: SpeedPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { presenter.reset() }
}

package speed.coroutines

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * The three steps always run in this order on the calling coroutine.
 */
suspend fun speedStart(presenter: SpeedPresenter):Unit {
    SpeedPresenter.loadUnits(presenter)
    SpeedPresenter.loadUnitLabels(presenter)
    SpeedPresenter.applyUnitFactor(presenter)
}

/** Launched on every attach of the view: loads the units' scale, labels and factor. */
class SpeedStartCoroutine(val presenter: SpeedPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = speedStart(presenter)
}

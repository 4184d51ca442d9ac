package speed.coroutines

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter

/**
 * The three steps always run in this order on the calling coroutine.
 */
suspend fun speedStart(presenter: SpeedPresenter):Unit {
    presenter.logic()
    presenter.setValue()
    presenter.checkUnit()
}

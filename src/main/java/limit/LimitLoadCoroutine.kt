/*
 * Applies the presenter's unit scale, then its maximum speed, then its display settings, in that
 * order.
 */
package limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.limitLoadCoroutine(presenter: LimitPresenter) {
    presenter.applyUnitScale()
    presenter.applyMaxSpeed()
    presenter.applyDisplaySettings()
}

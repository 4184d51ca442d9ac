/*
 * Processes each speed reading: it keeps the peak reading, runs a stop-time ticker while the speed
 * reads zero and cancels it once the speed exceeds 1, accumulates weight and elapsed milliseconds
 * while moving to derive an average, and then refreshes the speed display on the main thread. All
 * state lives on the presenter, and presenter.job is the one ticker handle both branches share.
 */
package limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.limitUpdateCoroutine(
    presenter: LimitPresenter,
    rate: Float,
    weight: Float,
    elapsedMillis: Long,
) {
    if (rate > presenter.currentSpeed) presenter.currentSpeed = rate

    // Starts the per-second timer once the value drops to zero
    if (rate.toInt() == 0 && (presenter.job == null || !presenter.job!!.isActive)) {
        presenter.job?.cancel()
        presenter.job = presenter.scope.launch(block = LimitTickLoop(presenter, null))
    }

    // A reading like 1.6 truncates to 1, so it neither starts the ticker nor counts toward the
    // average.
    if (rate.toInt() > 1) {
        presenter.job?.cancel()
        presenter.maxSpeed += weight
        presenter.totalDistance += elapsedMillis

        // For example, maxSpeed 500 over totalDistance 10000 ms gives 500 / 10 = 50.
        val avgSpeed = presenter.maxSpeed / (presenter.totalDistance / 1000)
        presenter.averageSpeed = avgSpeed
    }

    withContext(Dispatchers.Main) { SpeedUpdateLambda(presenter, rate, null).invokeSuspend(Unit) }
}

/** Launched for each location fix with its speed, distance and time since the previous fix. */
class LimitUpdateCoroutine(val rate: Float, val presenter: LimitPresenter, val weight: Float, val elapsedMillis: Long, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.limitUpdateCoroutine(presenter, rate, weight, elapsedMillis)
}

/** Counts the stop time second by second until the job is cancelled. */
class LimitTickLoop(val presenter: LimitPresenter, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withContext(Dispatchers.Main) {
                delay(1000)
                // distance counts milliseconds, so after 3 ticks formatTime receives 3000.
                presenter.distance += 1000
                presenter.viewState.setStopTime(TimeFormatter.formatTime(presenter.distance.toLong()))
            }
        }
    }
}

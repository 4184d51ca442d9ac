package limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.formatTime

suspend fun CoroutineScope.limitUpdateCoroutine(
    presenter: LimitPresenter,
    rate: Float,
    weight: Float,
    elapsedMillis: Long,
) {
    // Keeps speed as the highest rate seen so far.
    if (rate > presenter.speed) presenter.speed = rate

    // Starts the per-second timer once the value drops to zero
    if (rate.toInt() == 0 && (presenter.job == null || !presenter.job!!.isActive)) {
        presenter.job?.cancel()
        presenter.job = presenter.scope.launch {
            while (true) {
                com.bumptech.glide.e_2.z {
                    delay(1000)
                    // Each tick adds 1000, so distance counts elapsed milliseconds.
                    presenter.distance += 1000
                    presenter.viewState.showTime(formatTime(presenter.distance.toLong()))
                }
            }
        }
    }

    // Any rate above 1 stops the timer and adds to the running totals.
    if (rate.toInt() > 1) {
        presenter.job?.cancel()
        presenter.maxSpeed += weight
        presenter.totalDistance += elapsedMillis

        // For example, maxSpeed 120 over totalDistance 4000 gives 120 / 4 = 30.
        val avgSpeed = presenter.maxSpeed / (presenter.totalDistance / 1000)
        presenter.averageSpeed = avgSpeed
    }

    com.bumptech.glide.e_2.z { presenter.speedUpdate(rate) }
}

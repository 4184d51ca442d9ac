package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope
import speed.SpeedDataTiming
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

internal suspend fun delayedSpeedUpdate(presenter: TimingPresenter, speed: Float) {
    // Returns only after updateSpeed and any coroutines it launches have completed.
    coroutineScope { updateSpeed(presenter, speed) }
}

/** The tracker shows the speed of each accurate fix, in the selected unit. */
internal suspend fun updateSpeed(presenter: TimingPresenter, speed: Float) = withContext(Dispatchers.Main) {
    presenter.viewState.setStatusCode(TimingPresenter.toUnitsPerHour(presenter, speed))
}

/** Launched for each location fix with its accuracy-filtered speed. */
class DelayedSpeedUpdate(val presenter: TimingPresenter, val speed: Float, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedSpeedUpdate(presenter, speed)
}

/** Launched for each location fix: the raw speed is recorded with the time since the first fix. */
class TimedSpeedUpdate(val presenter: TimingPresenter, val speed: Float, val elapsedMillis: Long, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.points.add(SpeedDataTiming(speed, elapsedMillis))
    }
}

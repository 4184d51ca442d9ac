package speed.coroutines

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.TimeFormatter

suspend fun logicChangeAcceleration(presenter: SpeedPresenter, speed: Float, distanceStep: Float, timeStep: Long) {

    if (speed > presenter.maxSpeed) {
        presenter.maxSpeed = speed
    }

    // While standing still, a timer counts the waiting time every second
    if (speed.toInt() == 0) {
        // A null or finished job starts a new timer, so at most one timer runs at a time.
        if (presenter.job?.isActive != true) {
            presenter.job?.cancel()
            presenter.job = presenter.scope.launch(block = SpeedLoopCoroutine(presenter, null))
        }
    }

    // Speeds with toInt() == 1 neither start the timer, stop it, nor add moving time.
    if (speed.toInt() > 1) {
        presenter.job?.cancel()
        presenter.distance += distanceStep
        presenter.elapsedTime += timeStep.toFloat()
        // For example, 100 distance over 5000 ms of moving time gives 100 / 5 = 20.
        presenter.averageSpeed = presenter.distance / (presenter.elapsedTime / 1000)
    }

    withContext(Dispatchers.Main) { speedAccelerationStep(presenter, speed) }
}

/**
 * Shows a fix's speed on the pages and the drive time, average and maximum speed below them, all
 * converted to the selected unit.
 */
fun speedAccelerationStep(presenter: SpeedPresenter, speed: Float) {
    val shown = SpeedPresenter.convertSpeed(presenter, speed)
    presenter.units.forEach { it.samplesPerSecond = shown }
    presenter.viewState.updateSpeed()
    presenter.viewState.updateDataView(
        TimeFormatter.formatTime(presenter.elapsedTime.toLong()),
        SpeedPresenter.convertSpeed(presenter, presenter.averageSpeed),
        SpeedPresenter.convertSpeed(presenter, presenter.maxSpeed)
    )
}

/** Launched for each location fix with its speed, distance and time since the previous fix. */
class SpeedAccelerationCoroutine(
    val speed: Float, val presenter: SpeedPresenter, val distanceStep: Float, val timeStep: Long, unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logicChangeAcceleration(presenter, speed, distanceStep, timeStep)
}

/** Counts the stop time (presenter.topSpeed) second by second while presenter.job runs. */
class SpeedLoopCoroutine(val presenter: SpeedPresenter, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This loop has no exit of its own. It stops only when presenter.job is cancelled
        // once speed.toInt() exceeds 1.
        while (true) {
            withContext(Dispatchers.Main) {
                delay(1000)
                presenter.topSpeed += 1000.0f
                presenter.viewState.showMessage(TimeFormatter.formatTime(presenter.topSpeed.toLong()))
            }
        }
    }
}

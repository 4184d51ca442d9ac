package speed.coroutines

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.TimeFormatter

suspend fun logicChangeAcceleration(presenter: SpeedPresenter, speed: Float, distanceStep: Float, timeStep: Long) {

    if (speed > presenter.speedLimit) {
        presenter.speedLimit = speed
    }

    // While standing still, a timer counts the waiting time every second
    if (speed.toInt() == 0) {
        // A null or finished job starts a new timer, so at most one timer runs at a time.
        if (presenter.job?.isActive != true) {
            presenter.job?.cancel()
            presenter.job = presenter.scope.launch {
                // This loop has no exit of its own. It stops only when presenter.job is cancelled
                // once speed.toInt() exceeds 1.
                while (true) {
                    e_2.z {
                        delay(1000)
                        presenter.waitingTime += 1000.0f
                        presenter.viewState.showMessage(TimeFormatter.formatTime(presenter.waitingTime.toLong()))
                    }
                }
            }
        }
    }

    // Speeds with toInt() == 1 neither start the timer, stop it, nor add moving time.
    if (speed.toInt() > 1) {
        presenter.job?.cancel()
        presenter.timeLimit += distanceStep
        presenter.movingTime += timeStep.toFloat()
        // For example, 100 distance over 5000 ms of moving time gives 100 / 5 = 20.
        presenter.altitude = presenter.timeLimit / (presenter.movingTime / 1000)
    }

    e_2.z { speedAccelerationStep(presenter, speed) }
}

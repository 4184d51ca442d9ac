package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope

internal suspend fun delayedSpeedUpdate(presenter: TimingPresenter, speed: Float) {
    // Returns only after updateSpeed and any coroutines it launches have completed.
    coroutineScope { updateSpeed(presenter, speed) }
}

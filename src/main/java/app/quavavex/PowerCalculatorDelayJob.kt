package app.quavavex

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import kotlinx.coroutines.delay

/**
 * If the calling coroutine is cancelled during the one-second delay, updatePower never runs.
 */
class PowerCalculatorDelayJob(
    private val presenter: PowerCalculatorPresenter
) {
    suspend fun execute() {
        delay(1_000)
        e_2.z { presenter.updatePower() }
    }
}

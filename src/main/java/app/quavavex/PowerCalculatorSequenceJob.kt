package app.quavavex

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import kotlinx.coroutines.delay

class PowerCalculatorSequenceJob(
    private val presenter: PowerCalculatorPresenter
) {
    /**
     * Torque updates 2 s after the start and the result 1 s later, 3 s in all; cancellation during
     * a delay skips the remaining updates.
     */
    suspend fun execute() {
        delay(2_000)
        e_2.z { presenter.updateTorque() }
        delay(1_000)
        e_2.z { presenter.updateResult() }
    }
}

/*
 * Waits two seconds and calls updateTorque(), then waits one more second and calls updateResult(),
 * both on the main dispatcher. The result therefore follows torque three seconds after execute
 * starts.
 */
package app.quavavex

import kotlinx.coroutines.Dispatchers
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PowerCalculatorSequenceJob(
    private val presenter: PowerCalculatorPresenter
) {
    suspend fun execute() {
        delay(2_000)
        withContext(Dispatchers.Main) { presenter.updateTorque() }
        delay(1_000)
        withContext(Dispatchers.Main) { presenter.updateResult() }
    }
}

/*
 * Waits one second, then calls presenter.updatePower() on the main dispatcher; cancelling during
 * the delay skips the update.
 */
package app.quavavex

import kotlinx.coroutines.Dispatchers
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PowerCalculatorDelayJob(
    private val presenter: PowerCalculatorPresenter
) {
    suspend fun execute() {
        delay(1_000)
        withContext(Dispatchers.Main) { presenter.updatePower() }
    }
}

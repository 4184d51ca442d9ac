/*
 * Shows progress, then branches on the stored chip's name: the demo chip gets its fine tune and
 * update launched and the view stopped, while any other chip is kept as the current chip and
 * reconnected.
 */
package app.finetuning2

import android.util.Log
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FineTuningPresenter.connectChipCheck() {
    withContext(Dispatchers.Main, ShowProgressCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
    val chip = userSessionRepository.getChip()
    // A null chip also takes the reconnect branch, since its null name differs from the demo name.
    if (chip?.name != "Monte GT Demo") {
        FineTuningPresenter.currentChip = chip
        Log.e("updateConnect", "run")
        scope.launch { reconnectChip() }
    } else {
        scope.launch { applyFineTune() }
        scope.launch { connectChipUpdate(chip) }
        withContext(Dispatchers.Main, StopViewCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
    }
}

package app.finetuning2

import android.util.Log
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import kotlinx.coroutines.launch

suspend fun FineTuningPresenter.connectChipCheck() {
    com.bumptech.glide.e_2.z {
        show()
    }
    val chip = chipRepository.getChip()
    // Any chip not named "Monte GT Demo", including no chip, is cached and reconnected. The demo
    // chip skips reconnection.
    if (chip?.name != "Monte GT Demo") {
        FineTuningPresenter.currentChip = chip
        Log.e("updateConnect", "run")
        scope.launch { reconnectChip() }
    } else {
        scope.launch { showSettingsStatus() }
        scope.launch { connectChipUpdate(chip) }
        com.bumptech.glide.e_2.z {
            stop()
        }
    }
}

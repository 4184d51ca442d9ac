/*
 * Sends a BLE fine tune chosen from the stored chip's mode; when no chip or mode is stored,
 * nothing is sent.
 */
package app.finetuning2

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import com.peldenia.rschip_ble.entity.FineTune
import com.peldenia.rschip_ble.entity.ModeType

suspend fun FineTuningPresenter.applyFineTune() {
    userSessionRepository.getChip()?.mode?.let {
        bleInteractor.setFineTune(
            when {
                // Only the economy mode picks ECO2; every other mode gets RACE2.
                it == ModeType.ECONOMY2.value -> FineTune.ECO2
                it == ModeType.RACE2.value -> FineTune.RACE2
                else -> FineTune.RACE2
            },
            InitStateLambda(this, 0),
            InitStateLambda(this, 1)
        )
    }
}

package com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning

import android.content.Context
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import coroutines.steps.UserSessionRepository
import app.finetuning2.InitStateLambda
import app.finetuning2.applyFineTune
import app.finetuning2.connectChipCheck
import app.finetuning2.fineTuningStarter
import app.finetuning2.startFineTuning
import app.view.calibration.CalibrationView

@InjectViewState
class FineTuningPresenter(
    val bleInteractor: BleInteractor,
    val userSessionRepository: UserSessionRepository,
    val appContext: Context,
) : BaseMvpPresenter<CalibrationView>() {

    fun applyFineTuning() {
        scope.launch { applyFineTune() }
    }

    /**
     * This starts only on the first attach, not after the view is recreated.
     */
    override fun onFirstViewAttach() {
        scope.launch { fineTuningStarter() }
    }

    /**
     * Connects to the stored chip again: connected (InitStateLambda 2) leads to the calibration,
     * failing (3) to the connection error.
     */
    suspend fun reconnectChip() {
        bleInteractor.openConnection(appContext, InitStateLambda(this, 2), InitStateLambda(this, 3))
    }

    /** Connects to the chip again, as after a connection error. */
    fun refresh() {
        scope.launch { connectChipCheck() }
    }

    /** The calibration was confirmed: the fine tune is applied over the open connection. */
    fun updateConnect() {
        scope.launch { startFineTuning() }
    }

    /** Fine tuning is over for [chip]: its stored progress (flag, begin time) is dropped. */
    suspend fun connectChipUpdate(chip: Chip?) {
        bleInteractor.dropChipData()
    }

  companion object {
        /**
         * This sits in the companion object, so every instance shares it and it outlives a single
         * presenter.
         */
        @JvmField
        var currentChip: Chip? = null
    }
}

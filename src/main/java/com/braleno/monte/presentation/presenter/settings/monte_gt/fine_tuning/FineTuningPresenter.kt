package com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning

import android.content.Context
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import coroutines.steps.UserSessionRepository
import app.finetuning2.ApplyFineTune
import app.finetuning2.FineTuningStarter
import app.view.calibration.CalibrationView

@InjectViewState
class FineTuningPresenter(
    val bleInteractor: BleInteractor,
    val userSessionRepository: UserSessionRepository,
    val context: Context,
) : BaseMvpPresenter<CalibrationView>() {

    fun applyFineTuning() {
        scope.launch(block = ApplyFineTune(this, null))
    }

    /**
     * This starts only on the first attach, not after the view is recreated.
     */
    override fun onFirstViewAttach() {
        scope.launch(block = FineTuningStarter(this, null))
    }

  companion object {
        /**
         * This sits in the companion object, so every instance shares it and it outlives a single
         * presenter.
         */
        var chip: Chip? = null
    }
}

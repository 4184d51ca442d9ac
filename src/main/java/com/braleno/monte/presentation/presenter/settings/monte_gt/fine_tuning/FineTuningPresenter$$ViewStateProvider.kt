/*
 * Supplies FineTuningPresenter's Moxy view state: every getViewState call returns a new
 * CalibrationViewState.
 */
package com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.calibration.CalibrationViewState

class `FineTuningPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CalibrationViewState()
}

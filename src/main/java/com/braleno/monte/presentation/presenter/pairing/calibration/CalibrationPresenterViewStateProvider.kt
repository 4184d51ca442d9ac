/*
 * Gives Moxy a new CalibrationViewState for the calibration presenter each time one is requested.
 */
package com.braleno.monte.presentation.presenter.pairing.calibration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import calibrationview.CalibrationViewState

class `CalibrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CalibrationViewState()

}

/*
 * Maps BottomCalibrationPresenter to BroadcastViewState, so Moxy can record view commands while no
 * view is attached.
 */
package com.braleno.monte.presentation.presenter.bottom_calibration

import app.view.animation.BroadcastViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BottomCalibrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call hands Moxy a fresh BroadcastViewState, the calibration block's view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = BroadcastViewState()
}

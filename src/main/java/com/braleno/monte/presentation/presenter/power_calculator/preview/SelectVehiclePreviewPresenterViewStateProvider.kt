/*
 * Gives Moxy a new ProgressViewState for SelectVehiclePreviewPresenter, which relays its commands
 * to the ProgressView.
 */
package com.braleno.monte.presentation.presenter.power_calculator.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.view2.ProgressViewState

open class `SelectVehiclePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressViewState()
    }
}

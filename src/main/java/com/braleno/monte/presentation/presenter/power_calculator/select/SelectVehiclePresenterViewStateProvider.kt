/*
 * Gives Moxy a new SelectVehicleViewState for SelectVehiclePresenter, which relays its commands to
 * the SelectVehicleView.
 */
package com.braleno.monte.presentation.presenter.power_calculator.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.select.SelectVehicleViewState

open class `SelectVehiclePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SelectVehicleViewState()
    }
}

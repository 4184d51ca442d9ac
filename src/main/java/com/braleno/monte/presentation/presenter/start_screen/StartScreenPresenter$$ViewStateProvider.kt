/*
 * Supplies a new VehicleViewState for every getViewState call, so each request receives its own
 * view state instance.
 */
package com.braleno.monte.presentation.presenter.start_screen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import vehicle.view.VehicleViewState

class `StartScreenPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return VehicleViewState()
    }
}

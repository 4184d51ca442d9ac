/*
 * Supplies EditProfilePresenter's Moxy view state: every getViewState call returns a new
 * VehicleViewState.
 */
package com.braleno.monte.presentation.presenter.settings.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.vehicle.view.VehicleViewState

class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = VehicleViewState()
}

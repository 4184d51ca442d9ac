/*
 * Ties the auth placeholder presenter to VehicleViewState, the object Moxy keeps between view
 * attachments and replays from when a view returns.
 */
package com.braleno.monte.presentation.presenter.auth.placeholder

import app.presentation.vehicle.VehicleViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy obtains this presenter's view state from here; each call returns a new instance.
 */
class `AuthPlaceholderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VehicleViewState()
}

/*
 * Gives Moxy a new ProgressViewState for ConnectToVehiclePresenter, and that state relays the
 * presenter's commands to its ProgressView.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.views.ProgressViewState

open class `ConnectToVehiclePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressViewState()
    }
}

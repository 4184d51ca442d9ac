/*
 * Gives Moxy a new ProgressOnlyViewState for TurnOnBluetoothPresenter, which relays its commands
 * to the ProgressOnlyView.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.views.ProgressOnlyViewState

open class `TurnOnBluetoothPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressOnlyViewState()
    }
}

/*
 * Gives Moxy a new ChipProfileViewState for SearchingDevicesPresenter, which relays its commands
 * to the ChipProfileView.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.views.ChipProfileViewState

open class `SearchingDevicesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ChipProfileViewState()
    }
}

/*
 * Gives Moxy a new ListViewState for SelectChipPresenter, which relays its commands to the
 * ListView.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.views.ListViewState

open class `SelectChipPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ListViewState()
    }
}

/*
 * Supplies Moxy with a fresh ViewStateProxy, built on each call, as the view state for
 * TimingPresenter.
 */
package com.braleno.monte.presentation.presenter.timing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.commands.ViewStateProxy

class `TimingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ViewStateProxy()
    }

}

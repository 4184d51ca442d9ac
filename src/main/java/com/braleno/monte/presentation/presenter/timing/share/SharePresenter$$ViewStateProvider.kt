/*
 * Supplies Moxy with a fresh ShareViewState, built on each call, as the view state for
 * SharePresenter.
 */
package com.braleno.monte.presentation.presenter.timing.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import shareview.ShareViewState

class `SharePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ShareViewState()
    }

}

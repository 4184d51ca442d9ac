/*
 * Gives Moxy a new SelectYourModeViewState for the mode selection presenter on each request.
 */
package com.braleno.monte.presentation.presenter.pairing.mode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import modeview.SelectYourModeViewState

class `SelectYourModePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelectYourModeViewState()

}

/*
 * Gives Moxy a new ProgressViewState for PowerCalculatorPresenter, which relays its commands to
 * the ProgressView.
 */
package com.braleno.monte.presentation.presenter.power_calculator

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.view.ProgressViewState

open class `PowerCalculatorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressViewState()
    }
}

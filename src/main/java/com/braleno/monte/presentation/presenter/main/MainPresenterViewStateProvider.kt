/*
 * Gives the main presenter a new ProgressViewState, from the vehicle.view package, on each
 * request.
 */
package com.braleno.monte.presentation.presenter.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import vehicle.view.ProgressViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProgressViewState()

}

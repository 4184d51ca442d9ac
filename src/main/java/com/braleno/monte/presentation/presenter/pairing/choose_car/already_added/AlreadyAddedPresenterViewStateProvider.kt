/*
 * Gives the already added presenter a new ProgressViewState, from the app.viewstate2 package, on
 * each request.
 */
package com.braleno.monte.presentation.presenter.pairing.choose_car.already_added

import app.viewstate2.ProgressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AlreadyAddedPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProgressViewState()

}

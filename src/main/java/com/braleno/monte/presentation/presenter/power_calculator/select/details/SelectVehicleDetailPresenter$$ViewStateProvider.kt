/*
 * Supplies the Moxy view state of SelectVehicleDetailPresenter: each getViewState call returns a
 * new ViewStateImpl.
 */
package com.braleno.monte.presentation.presenter.power_calculator.select.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.messages.ViewStateImpl

class `SelectVehicleDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ViewStateImpl()
}

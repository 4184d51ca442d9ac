/*
 * Gives Moxy a new TuningViewState for the tuning presenter each time its view state is requested.
 */
package com.braleno.monte.presentation.presenter.home.tuning

import app.view.status.TuningViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TuningPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> =
		TuningViewState()
}

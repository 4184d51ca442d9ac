/*
 * Gives Moxy the view state for FaqPresenter, a new ProgressListViewState on each call.
 */
package com.braleno.monte.presentation.presenter.home.faq

import app.view.ProgressListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FaqPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProgressListViewState()

}

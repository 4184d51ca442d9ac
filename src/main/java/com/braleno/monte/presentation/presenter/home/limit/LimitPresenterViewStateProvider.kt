/*
 * Gives Moxy the view state for LimitPresenter, a new ItemViewState on each call.
 */
package com.braleno.monte.presentation.presenter.home.limit

import limitview.ItemViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LimitPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ItemViewState()

}

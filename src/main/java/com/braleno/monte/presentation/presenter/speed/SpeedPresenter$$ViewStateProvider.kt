/*
 * Returns a new MvpViewStateImpl on each getViewState call, so every request gets its own view
 * state instance.
 */
package com.braleno.monte.presentation.presenter.speed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.MvpViewStateImpl

class `SpeedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MvpViewStateImpl()
    }
}

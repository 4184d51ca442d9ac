/*
 * Returns a new SplashViewStateImpl on each getViewState call, giving each caller its own splash
 * view state instance.
 */
package com.braleno.monte.presentation.presenter.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import splashview.SplashViewStateImpl

class `SplashPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SplashViewStateImpl()
    }
}

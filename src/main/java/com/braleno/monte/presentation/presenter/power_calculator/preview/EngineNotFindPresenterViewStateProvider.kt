/*
 * Gives Moxy a new PowerSelectionViewState for EngineNotFindPresenter, which relays its commands
 * to the PowerSelectionView.
 */
package com.braleno.monte.presentation.presenter.power_calculator.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.view2.PowerSelectionViewState

open class `EngineNotFindPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PowerSelectionViewState()
    }
}

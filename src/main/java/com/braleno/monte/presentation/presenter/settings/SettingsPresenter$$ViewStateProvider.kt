/*
 * Supplies SettingsPresenter's Moxy view state: every getViewState call returns a new
 * PairingViewState.
 */
package com.braleno.monte.presentation.presenter.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.commands.PairingViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PairingViewState()
}

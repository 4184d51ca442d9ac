package com.braleno.monte.presentation.presenter.pairing.connecting

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pairingview.PairingChipViewState

/**
 * Returns a new PairingChipViewState on every call, so state is never shared.
 */
class `PairingChipPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PairingChipViewState()

}

/*
 * Gives Moxy a new OtpViewState for the code entry presenter on each request.
 */
package com.braleno.monte.presentation.presenter.otp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import otpview.OtpViewState

class `OtpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OtpViewState()

}

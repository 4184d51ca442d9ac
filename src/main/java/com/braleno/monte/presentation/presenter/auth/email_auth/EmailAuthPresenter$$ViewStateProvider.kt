/*
 * Supplies a ViewStateDispatcher as the email sign-in presenter's view state, through which Moxy
 * replays commands to attached views.
 */
package com.braleno.monte.presentation.presenter.auth.email_auth

import app.viewstate.ViewStateDispatcher
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy obtains this presenter's view state from here; each call returns a new instance.
 */
class `EmailAuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ViewStateDispatcher()
}

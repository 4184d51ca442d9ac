/*
 * Presenter for an AuthView that holds a SessionManager as authInteractor and adds nothing beyond
 * the coroutine scope it inherits.
 */
package com.braleno.monte.presentation.presenter.auth.email_auth

import app.coroutines.SessionManager
import app.viewstate.AuthView

import com.braleno.monte.presentation.presenter.BaseMvpPresenter

import moxy.InjectViewState

@InjectViewState
class EmailAuthPresenter(
    val authInteractor: SessionManager,
) : BaseMvpPresenter<AuthView>()

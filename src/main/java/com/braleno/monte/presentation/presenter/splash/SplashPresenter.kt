/*
 * Drives a SplashView by launching splashFlow in the presenter's coroutine scope once, on the
 * first view attach, so re-attaching the view does not start it again. It holds a session manager,
 * a user session repository and a settings interactor as public properties.
 */
package com.braleno.monte.presentation.presenter.splash

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import kotlinx.coroutines.launch
import moxy.InjectViewState
import coroutines.steps.UserSessionRepository
import app.coroutines.SessionManager
import app.coroutine.SettingsInteractor
import app.splash.splashFlow
import views.SplashView

@InjectViewState
class SplashPresenter(
    val sessionManager: SessionManager,
    val userSessionRepository: UserSessionRepository,
    val settingsInteractor: SettingsInteractor
) : BaseMvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        scope.launch { splashFlow() }
    }
}

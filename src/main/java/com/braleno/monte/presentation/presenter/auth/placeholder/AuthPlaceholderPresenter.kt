/*
 * Presenter for a VehicleView that keeps a UserSessionRepository as placeholderInteractor and
 * otherwise relies only on the inherited scope and its cancellation.
 */
package com.braleno.monte.presentation.presenter.auth.placeholder

import coroutines.steps.UserSessionRepository

import app.presentation.vehicle.VehicleView

import com.braleno.monte.presentation.presenter.BaseMvpPresenter

import moxy.InjectViewState

@InjectViewState
class AuthPlaceholderPresenter(
    val placeholderInteractor: UserSessionRepository,
) : BaseMvpPresenter<VehicleView>()

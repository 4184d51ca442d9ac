package com.braleno.monte.presentation.presenter.pairing.choose_car.already_added

import app.viewstate2.AlreadyAddedView
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState

/**
 * Declares no behaviour of its own. Everything comes from BaseMvpPresenter.
 */
@InjectViewState
class AlreadyAddedPresenter : BaseMvpPresenter<AlreadyAddedView>()

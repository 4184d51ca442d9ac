/*
 * Presenter for the Bluetooth prompt screen. It adds nothing to BaseMvpPresenter beyond its
 * ProgressOnlyView type.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import app.views.ProgressOnlyView

@InjectViewState
class TurnOnBluetoothPresenter : BaseMvpPresenter<ProgressOnlyView>()

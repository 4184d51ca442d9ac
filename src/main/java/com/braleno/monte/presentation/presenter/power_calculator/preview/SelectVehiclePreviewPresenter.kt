/*
 * Presenter for the vehicle preview screen. It adds nothing to BaseMvpPresenter beyond its
 * ProgressView type.
 */
package com.braleno.monte.presentation.presenter.power_calculator.preview

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import app.mvp.view2.ProgressView

@InjectViewState
class SelectVehiclePreviewPresenter : BaseMvpPresenter<ProgressView>()

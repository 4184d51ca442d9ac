/*
 * Presenter for MainView that adds nothing beyond what BaseMvpPresenter provides.
 */
package com.braleno.monte.presentation.presenter.main

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import vehicle.view.MainView

@InjectViewState
class MainPresenter : BaseMvpPresenter<MainView>() {
}

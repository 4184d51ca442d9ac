/*
 * Moxy presenter for a progress screen where a menu item click and a back press both do the same
 * thing: they ask the view to navigate back.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import app.views.ProgressView

@InjectViewState
class ConnectToVehiclePresenter : BaseMvpPresenter<ProgressView>() {

    fun onMenuItemClick(itemId: Int) {
        viewState.navigateBack()
    }

    fun onBackPressed() {
        viewState.navigateBack()
    }
}

/*
 * Presenter that, on first attach only, passes the selection mode from its arguments to the
 * PowerSelectionView and does nothing more.
 */
package com.braleno.monte.presentation.presenter.power_calculator.preview

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import enginenotfound.EngineNotFindArgs
import app.mvp.view2.PowerSelectionView

@InjectViewState
class EngineNotFindPresenter(
    val args: EngineNotFindArgs
) : BaseMvpPresenter<PowerSelectionView>() {

    override fun onFirstViewAttach() {
        viewState.setSelectionMode(args.mode)
    }
}

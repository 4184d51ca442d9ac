package com.braleno.monte.presentation.presenter.timing.share

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import shareargs.ShareState
import shareview.ShareView

@InjectViewState
class SharePresenter(
    val shareArgs: ShareState,
) : BaseMvpPresenter<ShareView>() {

    /**
     * Runs once on first attach and shows the measured bounds.
     */
    override fun onFirstViewAttach() {
        viewState.showSpeeds(shareArgs.speedBounds.toList())
    }

}

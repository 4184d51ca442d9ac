package com.braleno.monte.presentation.presenter.timing.share

import Y5.h_2
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import shareargs.ShareState
import shareview.ProgressView

@InjectViewState
class SharePresenter(
    val shareArgs: ShareState,
) : BaseMvpPresenter<ProgressView>() {

    /**
     * Runs once on first attach and shows the share text after passing it through h_2.U.
     */
    override fun onFirstViewAttach() {
        viewState.showShareData(h_2.U(shareArgs.text))
    }

}

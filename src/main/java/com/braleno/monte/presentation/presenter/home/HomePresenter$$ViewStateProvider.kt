/*
 * Supplies HomePresenter's view state and declares that state's class.
 */
package com.braleno.monte.presentation.presenter.home

import home.TitleView
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy obtains HomePresenter's view state from here; TitleView has no commands to replay. */
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TitleViewState()
}

/**
 * It is both the view state and a TitleView, so Moxy can hand it to the presenter as the view; it
 * overrides nothing.
 */
class TitleViewState : MvpViewState<TitleView>(), TitleView

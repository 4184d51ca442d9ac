/*
 * Presenter for a TitleView with no logic beyond the inherited coroutine scope.
 */
package com.braleno.monte.presentation.presenter.home

import com.braleno.monte.presentation.presenter.BaseMvpPresenter

import home.TitleView

import moxy.InjectViewState

@InjectViewState
class HomePresenter : BaseMvpPresenter<TitleView>()

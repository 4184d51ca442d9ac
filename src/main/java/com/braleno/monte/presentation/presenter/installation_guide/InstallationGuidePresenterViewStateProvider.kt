/*
 * Gives Moxy a new InstallationGuideViewState for the installation guide presenter each time one
 * is requested.
 */
package com.braleno.monte.presentation.presenter.installation_guide

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import guideview.InstallationGuideViewState

class `InstallationGuidePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = InstallationGuideViewState()

}

package com.braleno.monte.presentation.presenter.start_screen

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import app.coroutines.SessionManager
import app.startscreen.startScreenVehicle
import vehicle.view.VehicleView

@InjectViewState
class StartScreenPresenter(
    val sessionManager: SessionManager,
    val profileRepository: ProfileRepository,
    val userSessionRepository: UserSessionRepository,
    val mediaInteractor: MediaInteractor
) : BaseMvpPresenter<VehicleView>() {



    /**
     * Runs only on the first view attach, so re-attaching the same presenter does not repeat the
     * vehicle request. The start screen check runs on every resume of the fragment.
     */
    override fun onFirstViewAttach() {
        scope.launch { startScreenVehicle() }
    }


}

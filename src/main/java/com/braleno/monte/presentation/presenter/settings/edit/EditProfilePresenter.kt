/*
 * Holds the profile edit state, the image path and the typed name, and on first view attach
 * launches editProfileVehicleCoroutine in the presenter scope; settingsInteractor is taken by the
 * constructor but not kept as a property.
 */
package com.braleno.monte.presentation.presenter.settings.edit

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor
import app.coroutine.SettingsInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import app.profile.edit.editProfileVehicleCoroutine
import app.vehicle.view.VehicleView
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import app.coroutines.SessionManager

@InjectViewState
class EditProfilePresenter(
    val userSessionRepository: UserSessionRepository,
    val profileRepository: ProfileRepository,
    val sessionManager: SessionManager,
    val bleInteractor: BleInteractor,
    @JvmField val mediaInteractor: MediaInteractor,
    settingsInteractor: SettingsInteractor,
) : BaseMvpPresenter<VehicleView>() {

    /**
     * Starts as an empty string rather than null.
     */
    var imagePath: String? = ""

    /** The name as typed in the name field; saving sends it. */
    @JvmField
    var name: String? = null

    override fun onFirstViewAttach() {
        scope.launch { editProfileVehicleCoroutine() }
    }
}

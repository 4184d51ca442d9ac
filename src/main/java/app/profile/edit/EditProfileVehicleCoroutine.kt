/*
 * Loads the stored vehicle and returns at once if there is none. It then shows the profile
 * currently held by profileRepository, if any, before requesting the profile again through
 * profileInteractor. Each display step switches to the main dispatcher, so the held profile
 * appears first and is followed by either the fetched profile or an error message.
 */
package app.profile.edit

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.editProfileVehicleCoroutine() {
    val vehicle = userSessionRepository.vehicleSource.getVehicle() ?: return

    val profile = profileRepository.getCurrentProfile()

    profile?.run {
        withContext(Dispatchers.Main, ShowVehicle(this@editProfileVehicleCoroutine, this@run, vehicle, null) as suspend CoroutineScope.() -> Any?)
    }

    when (val result = profileRepository.profileInteractor.getProfile()) {
        is Result.Success -> {
            withContext(Dispatchers.Main, ShowProfile(this@editProfileVehicleCoroutine, result, vehicle, null) as suspend CoroutineScope.() -> Any?)
        }
        is Result.Failure -> {
            withContext(Dispatchers.Main, ShowErrorMessage(null, this@editProfileVehicleCoroutine, result) as suspend CoroutineScope.() -> Any?)
        }
        else -> Unit
    }
}

package app.profile.edit

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.editProfileVehicleCoroutine() {
    // Without a stored vehicle nothing is shown and the profile is never requested.
    val vehicle = userSessionRepository.vehicleSource.getVehicle() ?: return

    val profile = profileRepository.getCurrentProfile()

    // The locally held profile is shown first, then replaced by the fetched one below.
    profile?.run {
        withContext(Dispatchers.Main) { viewState.showVehicle(this@run, vehicle) }
    }

    when (val result = profileRepository.profileInteractor.getProfile()) {
        is Result.Success -> {
            withContext(Dispatchers.Main) {
                viewState.showProfile(result, vehicle)
            }
        }
        is Result.Failure -> {
            withContext(Dispatchers.Main) { viewState.showErrorMessage(result) }
        }
        else -> Unit
    }
}

/*
 * Fetches the user profile, stores chip details in preferences, then decides whether to update a
 * stored chip or create a new one. For a demo chip it saves a fixed Chip in preferences, calls
 * handleFallback on the main dispatcher and returns before the update or create step. Otherwise it
 * compares the profile chip and the local database chip with the selected name by serial number. A
 * match launches UpdateChipAction on scope, and anything else launches CreateChipRequest. Failure
 * results go to the same status-code handlers as the other chip calls.
 */
package app.pairing.mode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto
import kotlinx.coroutines.launch
import profile.ProfileSettings

/**
 * Synchronizes chip profile with backend.
 * Fetches profile, validates chip, and creates/updates chip based on profile data.
 */
suspend fun SelectYourModePresenter.ProfileChipSync() {
    val profileData = carSettings.profileInteractor.getProfile()

    when (profileData) {
        is Result.Success -> {
            val savedPreferences = preferences.load()

            when {
                mode?.isDemoChip == true -> {
                    val demoChip = Chip(
                        5,
                        "09.36",
                        54346,
                        "Monte GT Demo",
                        "Monte GT Demo",
                        "0000001",
                        "GT",
                        selectedMode?.value
                    )
                    // An existing settings object is changed in place and saved. When none was
                    // loaded, a new ProfileSettings holding only the chip is saved.
                    preferences.save(
                        savedPreferences?.apply { chip = demoChip } ?: ProfileSettings(chip = demoChip)
                    )
                    withContext(Dispatchers.Main) { handleFallback() }
                    return
                }
                mode?.chipName != null -> preferences.save(
                    savedPreferences?.apply { myChip = mode?.chipName.orEmpty() }
                        ?: ProfileSettings(myChip = mode?.chipName.orEmpty())
                )
            }
            // The cast expects every successful profile result to carry a ProfileDto.
            val profileChips = (profileData.data as ProfileDto).chips
            // The last chip in the profile with the selected name wins
            val profileChip = profileChips?.lastOrNull { it.name == mode?.chipName }
            val dbChip = modeRepository.chipRepository.findChip(mode?.chipName.orEmpty())

            when {
                // Both chips must exist and have equal serial numbers. If the profile has no chip
                // with that name, its serial is null and cannot match the stored one, so a new
                // chip is created.
                dbChip != null && (profileChip?.serialNumber == dbChip.serialNumber) -> {
                    scope.launch {
                        UpdateChipAction(dbChip)
                    }
                }
                else -> {
                    scope.launch {
                        CreateChipRequest(mode?.isDemoChip ?: false)
                    }
                }
            }
        }

        is Result.Failure -> {
            val statusCode = profileData.error.statusCode ?: 400
            when {
                statusCode == 401 -> withContext(Dispatchers.Main) { handleUnauthorized() }
                statusCode >= 500 -> withContext(Dispatchers.Main) { handleServerError() }
                else -> withContext(Dispatchers.Main) { handleFailure() }
            }
        }

        is Result.InternetConnectionError -> {
            withContext(Dispatchers.Main) { handleNoConnection() }
        }
        else -> withContext(Dispatchers.Main) { handleUnknown() }
    }
}

/*
 * Keeps the local profile row in step with the backend: reads come straight from Room, and changes
 * go to the backend through update, which stores the returned profile only on Success. Any other
 * result is returned to the caller as is.
 */
package coroutines.steps

import androidx.room.CoroutinesRoom
import com.braleno.monte.di.provider.DatabaseProvider
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.profile.ProfileBody
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.repository.auth.ProfileNetworkRepository
import dao.ProfileDaoTask
import mapper.toProfileEntity
import profiles.ProfileEntity

/**
 * The user's profile: the stored Profile row and the backend's profile calls.
 */
class ProfileRepository(val database: DatabaseProvider, profileApi: ProfileApi) {

    /** The backend's profile calls. */
    val api = ProfileNetworkRepository(profileApi)

    /** The backend's profile calls, under the name the profile screen uses. */
    val profileInteractor: ProfileNetworkRepository get() = api

    /** The stored profile, or null before sign-in. */
    suspend fun getProfile(): ProfileEntity? = database.profileDao().getProfile()

    /**
     * Returns the same row as getProfile, as does getActiveProfile.
     */
    suspend fun getCurrentProfile(): ProfileEntity? = getProfile()

    suspend fun getActiveProfile(): ProfileEntity? = getProfile()

    /** Sends the new name; the profile the backend returns is stored. */
    suspend fun validateName(name: String?): Result<ProfileDto> = update(ProfileBody(name = name))

    /** Makes the uploaded image with this id the avatar, here and on the backend. */
    suspend fun setChipId(id: Int): Result<ProfileDto> {
        // The local avatar is written before the backend call and stays written whatever the
        // result; with no stored profile this step is skipped.
        getProfile()?.let { database.profileDao().updateProfile(it.copy(avatar = id)) }
        return update(ProfileBody(avatar = id))
    }

    private suspend fun update(body: ProfileBody): Result<ProfileDto> {
        val result = api.update(body)
        if (result is Result.Success) {
            val dao = database.profileDao()
            // Kind 0 inserts with replace, so the backend's profile overwrites the row with its id
            // or adds it; the call suspends until Room commits.
            CoroutinesRoom.execute(dao.database, true, ProfileDaoTask(dao, result.data.toProfileEntity(), 0))
        }
        return result
    }
}

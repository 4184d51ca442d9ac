/*
 * Reads and updates the user's profile through ProfileApi, and apiCall wraps each call so the
 * result arrives as a Result of ProfileDto.
 */
package com.peldenia.rschip_network.model.repository.auth

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.profile.ProfileBody
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

/**
 * The class is open so it can be subclassed, but its two methods are not open and cannot be
 * overridden.
 */
open class ProfileNetworkRepository(private val api: ProfileApi) : BaseNetworkRepository() {
    suspend fun getProfile(): Result<ProfileDto> = apiCall { api.profile() }

    suspend fun update(profileBody: ProfileBody): Result<ProfileDto> = apiCall { api.update(profileBody) }
}

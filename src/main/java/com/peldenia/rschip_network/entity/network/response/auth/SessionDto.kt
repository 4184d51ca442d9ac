/*
 * Holds a session's new-user flag, profile and token, which are all optional and default to null.
 */
package com.peldenia.rschip_network.entity.network.response.auth

import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class SessionDto(
	@com.squareup.moshi.Json(name="is_new_user") var isNewUser : kotlin.Boolean? = null,
	@com.squareup.moshi.Json(name="profile") var profile : ProfileDto? = null,
	@com.squareup.moshi.Json(name="token") var token : kotlin.String? = null
)
{
	/**
	 * Copies every field from the other session, nulls included, so a null token in the source
	 * clears this one.
	 */
	fun update(sessionDto: SessionDto) {
		isNewUser = sessionDto.isNewUser
		profile = sessionDto.profile
		token = sessionDto.token
	}
}

/*
 * Holds a user profile read from JSON. Every field is nullable, so a key missing from the payload
 * becomes null instead of causing a failure.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDto(
    @Json(name = "avatar")
    val avatar: Int?,
    @Json(name = "chips")
    val chips: List<ChipDto>?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "vehicles")
    val vehicles: List<VehicleDto>?
)

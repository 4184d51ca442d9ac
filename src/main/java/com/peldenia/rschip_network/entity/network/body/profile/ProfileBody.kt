/*
 * Holds an optional avatar, email and name that Moshi maps to JSON keys of the same names, each
 * defaulting to null.
 */
package com.peldenia.rschip_network.entity.network.body.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBody(
  @Json(name = "avatar") val avatar: Int? = null,
  @Json(name = "email") val email: String? = null,
  @Json(name = "name") val name: String? = null,
)

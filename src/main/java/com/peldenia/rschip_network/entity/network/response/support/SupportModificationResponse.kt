/*
 * Carries make, model, engine and year read from JSON; any absent or null key leaves its property
 * null.
 */
package com.peldenia.rschip_network.entity.network.response.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportModificationResponse(
    @Json(name = "make") val make: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "engine") val engine: String?,
    @Json(name = "year") val year: Long?
)

/*
 * Holds the single nullable id string read from a JSON response.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadImageResponse(
    @Json(name = "id")
    val id: String?
)

/*
 * Holds the optional id string read from an image JSON response.
 */
package com.peldenia.rschip_network.entity.network.response.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "id")
    val id: String?
)

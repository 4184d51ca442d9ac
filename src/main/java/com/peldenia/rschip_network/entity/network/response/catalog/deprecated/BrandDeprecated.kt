/*
 * Brand with optional id and title; the JsonClass annotation makes Moshi use
 * BrandDeprecatedJsonAdapter.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandDeprecated(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "title")
    val title: String?
)

package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Read and written by ModelDeprecatedJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ModelDeprecated(
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "title")
    val title: String?
)

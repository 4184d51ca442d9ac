package com.peldenia.rschip_network.entity.network.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Names of makes, models, years or engines, each narrowed by the choices before it.
 */
@JsonClass(generateAdapter = true)
data class StringListResponse(
    @Json(name = "results")
    val results: List<String>?
)

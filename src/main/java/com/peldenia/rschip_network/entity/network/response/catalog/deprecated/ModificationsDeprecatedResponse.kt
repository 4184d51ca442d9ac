/*
 * Holds the count, next, previous and results fields of a JSON object, where results is a list of
 * ModificationDeprecated; any missing key or null value becomes null.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModificationsDeprecatedResponse(
    @Json(name = "count")
    val count: Int?,

    @Json(name = "next")
    val next: String?,

    @Json(name = "previous")
    val previous: String?,

    @Json(name = "results")
    val results: List<ModificationDeprecated>?
)

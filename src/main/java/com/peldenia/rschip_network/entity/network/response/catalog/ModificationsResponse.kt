/*
 * Holds the modifications list from results; a missing key and a JSON null both leave it null.
 */
package com.peldenia.rschip_network.entity.network.response.catalog

import com.peldenia.rschip_network.entity.network.response.profile.Modification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModificationsResponse(
    @Json(name = "results")
    val results: List<Modification>?
)

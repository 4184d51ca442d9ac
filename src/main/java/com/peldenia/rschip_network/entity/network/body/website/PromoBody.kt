/*
 * JSON object carrying one required promo code under the key code.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBody(
    @Json(name = "code")
    val code: String,
)

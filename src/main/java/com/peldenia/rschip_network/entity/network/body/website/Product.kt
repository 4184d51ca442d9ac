/*
 * One order line: a product id and a quantity stored as a Long.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    val id: String,
    @Json(name = "quantity")
    val quantity: Long,
)

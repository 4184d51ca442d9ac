/*
 * Describes a vehicle by make, model, engine and year, each read from and written to the JSON key
 * of the same name.
 */
package com.peldenia.rschip_network.entity.network.body.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportModificationBody(
    @param:Json(name = "make") val make: String,
    @param:Json(name = "model") val model: String,
    @param:Json(name = "engine") val engine: String,
    @param:Json(name = "year") val year: Long
)

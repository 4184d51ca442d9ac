/*
 * Request body for creating a vehicle. Every field is nullable, so any subset may be set, and tire
 * data is nested as Tire objects under factory_tire and custom_tire.
 */
package com.peldenia.rschip_network.entity.network.body.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.peldenia.rschip_network.entity.network.response.profile.Tire

@JsonClass(generateAdapter = true)
data class CreateVehicleBody(
    @Json(name = "name")
    val name: String?,
    @Json(name = "image")
    val image: Long?,
    @Json(name = "modification")
    val modification: Long?,
    @Json(name = "engine_type")
    val engineType: String?,
    @Json(name = "engine_subtype")
    val engineSubtype: String?,
    @Json(name = "factory_tire")
    val factoryTire: Tire?,
    @Json(name = "custom_tire")
    val customTire: Tire?,
)

/*
 * Models one vehicle for Moshi: each JSON key maps to a nullable property, so an absent key gives
 * null rather than a parse error.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, including the nested tire and
 * modification objects.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VehicleDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "custom_tire") val customTire: Tire?,
    @Json(name = "factory_tire") val factoryTire: Tire?,
    @Json(name = "engine_subtype") val engineSubtype: String?,
    @Json(name = "engine_type") val engineType: String?,
    @Json(name = "modification") val modification: Modification?,
    @Json(name = "image") val image: Int?,
    @Json(name = "name") val name: String?
) : Parcelable

/*
 * Holds a modification's engine, make, model, name, year and id, all nullable. It is parsed from
 * JSON and is Parcelable, so it can be put into a Bundle or Intent.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Modification(
    @Json(name = "engine")
    val engine: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "make")
    val make: String?,
    @Json(name = "model")
    val model: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "year")
    val year: Int?
) : Parcelable

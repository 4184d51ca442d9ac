/*
 * Holds log, chip, a numeric vehicle value and client id, device and OS strings under snake_case
 * JSON keys; every field may be null.
 */
package com.peldenia.rschip_network.entity.network.response.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportResponse(
    @Json(name = "log") val log: String?,
    @Json(name = "chip") val chip: String?,
    @Json(name = "vehicle") val vehicle: Long?,
    @Json(name = "client_id") val clientID: String?,
    @Json(name = "client_device") val clientDevice: String?,
    @Json(name = "client_os") val clientOS: String?
)

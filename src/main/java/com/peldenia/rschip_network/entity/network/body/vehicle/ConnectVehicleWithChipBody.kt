/*
 * Request body holding one serial number, sent as the JSON field serial_number.
 */
package com.peldenia.rschip_network.entity.network.body.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectVehicleWithChipBody(
    @Json(name = "serial_number")
    val serialNumber: String
)

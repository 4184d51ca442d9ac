/*
 * Carries chip details from a profile response, and every field is nullable, so an absent or null
 * JSON key leaves the matching property null. Snake_case JSON keys map to camelCase properties.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChipDto(
    @Json(name = "hardware_firmware") val hardwareFirmware: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "modification") val modification: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "serial_number") val serialNumber: String?,
    @Json(name = "software_firmware") val softwareFirmware: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "mode") val mode: String?
)

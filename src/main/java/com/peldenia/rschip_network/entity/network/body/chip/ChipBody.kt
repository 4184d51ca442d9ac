/*
 * Holds the chip fields that Moshi reads and writes as JSON under the snake_case keys set by each
 * Json annotation.
 */
package com.peldenia.rschip_network.entity.network.body.chip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only modification is neither nullable nor defaulted, so its key must be present when reading.
 */
@JsonClass(generateAdapter = true)
data class ChipBody(
  @Json(name = "serial_number") val serialNumber :String?,
  @Json(name = "name") val name: String?,
  @Json(name = "type") val type: String = "GT",
  @Json(name = "modification") val modification: Long,
  @Json(name = "hardware_firmware") val hardwareFirmware: String = "09,40",
  @Json(name = "software_firmware") val softwareFirmware: String = "0000000",
  @Json(name = "mode") val mode: String? = null,
)

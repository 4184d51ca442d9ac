/*
 * Holds the six values of a support request; Moshi maps each constructor parameter to the
 * snake_case or plain JSON key named in its Json annotation.
 */
package com.peldenia.rschip_network.entity.network.body.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportBody(
    @param:Json(name = "log") val log: String,
    @param:Json(name = "chip") val chip: String,
    @param:Json(name = "vehicle") val vehicle: Long,
    @param:Json(name = "client_id") val clientID: String,
    @param:Json(name = "client_device") val clientDevice: String,
    @param:Json(name = "client_os") val clientOS: String
)

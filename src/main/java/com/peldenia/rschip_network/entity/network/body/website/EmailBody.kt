/*
 * JSON object carrying one nullable email address under the key email.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailBody(
    @Json(name = "email")
    val email: String?,
)

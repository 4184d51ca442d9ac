package com.peldenia.rschip_network.entity.network.body.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks the backend to mail a one-time code to this address.
 */
@JsonClass(generateAdapter = true)
data class SendOtpBody(
    @Json(name = "email")
    val email: String,
)

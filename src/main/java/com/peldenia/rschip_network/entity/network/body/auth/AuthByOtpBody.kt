package com.peldenia.rschip_network.entity.network.body.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Signs in with the address and the one-time code mailed to it.
 */
@JsonClass(generateAdapter = true)
data class AuthByOtpBody(
    @Json(name = "email")
    val email: String,
    @Json(name = "otp")
    val otp: String,
)

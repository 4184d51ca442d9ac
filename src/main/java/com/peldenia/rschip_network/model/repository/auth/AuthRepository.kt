/*
 * Wraps AuthApi's code-based sign-in: sendOtp requests a code for an email, auth exchanges the
 * email and code for a SessionDto, and logout calls the API's logout. Each call goes through
 * apiCall, so callers get a Result.
 */
package com.peldenia.rschip_network.model.repository.auth

import okhttp3.ResponseBody
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.auth.AuthByOtpBody
import com.peldenia.rschip_network.entity.network.body.auth.SendOtpBody
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.data.network.AuthApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

class AuthRepository(private val authApi: AuthApi) : BaseNetworkRepository() {
    /**
     * The email and code are packed into AuthByOtpBody in that order.
     */
    suspend fun auth(email: String, otpCode: String): Result<SessionDto> =
        apiCall { authApi.auth(AuthByOtpBody(email, otpCode)) }

    suspend fun logout(): Result<ResponseBody> = apiCall { authApi.logout() }

    suspend fun sendOtp(email: String): Result<ResponseBody> = apiCall {
        authApi.sendOtp(SendOtpBody(email))
    }
}

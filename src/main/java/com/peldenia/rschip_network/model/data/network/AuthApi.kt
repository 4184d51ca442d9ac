/*
 * Retrofit endpoints for the one-time-password sign-in flow: request a code, exchange it for a
 * session, and log out.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.ResponseBody

import com.peldenia.rschip_network.entity.network.body.auth.AuthByOtpBody
import com.peldenia.rschip_network.entity.network.body.auth.SendOtpBody
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
  companion object {
    /**
     * Version prefix reused by the catalog, chip, media, profile, support and vehicle interfaces
     * to build their paths.
     */
    const val API_PATH = "/api/v1"
  }

  @POST("${API_PATH}/send-otp/")
  suspend fun sendOtp(@Body sendOtpBody: SendOtpBody): Response<ResponseBody>

  @POST("${API_PATH}/auth-by-otp/")
  suspend fun auth(@Body authByOtpBody: AuthByOtpBody): Response<SessionDto>

  @GET("${API_PATH}/logout/")
  suspend fun logout(): Response<ResponseBody>
}

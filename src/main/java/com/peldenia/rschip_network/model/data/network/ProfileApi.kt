/*
 * Reads and partially updates the signed-in user's profile at profiles/me, and uploads or looks up
 * images.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.MultipartBody

import com.peldenia.rschip_network.entity.network.body.profile.ProfileBody
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto
import com.peldenia.rschip_network.entity.network.response.profile.UploadImageResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfileApi {

  @GET("${AuthApi.API_PATH}/profiles/me/")
  suspend fun profile(): Response<ProfileDto>

  /**
   * PATCH sends only what ProfileBody serializes and answers with the same ProfileDto type as
   * profile().
   */
  @PATCH("${AuthApi.API_PATH}/profiles/me/")
  suspend fun update(@Body profileBody: ProfileBody): Response<ProfileDto>

  /**
   * Same image route as MediaApi.uploadImage, but here the reply is parsed as UploadImageResponse
   * instead of ImageResponse.
   */
  @Multipart
  @POST("${AuthApi.API_PATH}/image/")
  suspend fun uploadImage(@Part files: MultipartBody.Part): Response<UploadImageResponse>

  /**
   * Here the id goes in the query string, as in /api/v1/image/?id=abc, and the reply is read as a
   * String.
   */
  @GET("${AuthApi.API_PATH}/image/")
  suspend fun imageById(@Query("id") id: String): Response<String>
}

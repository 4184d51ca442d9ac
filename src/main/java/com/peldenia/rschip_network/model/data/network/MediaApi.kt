/*
 * Uploads an image as one multipart part and fetches an image by id, with optional width and
 * height query parameters that are left out when null; the fetch returns an unparsed ResponseBody.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import com.peldenia.rschip_network.entity.network.response.media.ImageResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MediaApi {
  @Multipart
  @POST("${AuthApi.Companion.API_PATH}/image/")
  suspend fun uploadImage(@Part files: MultipartBody.Part): Response<ImageResponse>

  @GET("${AuthApi.Companion.API_PATH}/image/{id}/")
  suspend fun getImage(
    @Path("id") id: String,
    @Query("width") width: Int?,
    @Query("height") height: Int?
  ): Response<ResponseBody>
}

/*
 * Create, update and delete calls for chips. Creation posts a ChipBody to the collection, while
 * update and delete address one chip by its serial number in the path.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.ResponseBody

import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ChipApi {
  @POST("${AuthApi.Companion.API_PATH}/chips/")
  suspend fun createChip(@Body chip: ChipBody): Response<ChipDto>

  /**
   * PUT reuses the same ChipBody as creation; Retrofit encodes the serial number, so a slash in it
   * is escaped rather than adding a path segment.
   */
  @PUT("${AuthApi.Companion.API_PATH}/chips/{serial_number}/")
  suspend fun updateChip(
    @Path("serial_number") serialNumber: String,
    @Body chip: ChipBody
  ): Response<ChipDto>

  @DELETE("${AuthApi.Companion.API_PATH}/chips/{serial_number}/")
  suspend fun deleteChip(
    @Path("serial_number") serialNumber: String,
  ): Response<ResponseBody>
}

/*
 * Vehicle calls addressed by vehicle id: create, update and delete, plus attaching or detaching a
 * chip. Creation and update share CreateVehicleBody and both answer with a VehicleDto; connect,
 * disconnect and delete return an unparsed body.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.ResponseBody

import com.peldenia.rschip_network.entity.network.body.vehicle.ConnectVehicleWithChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.entity.network.response.profile.VehicleDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface VehicleApi {
  @POST("${AuthApi.Companion.API_PATH}/vehicles/")
  suspend fun createVehicle(@Body vehicle: CreateVehicleBody): Response<VehicleDto>

  /**
   * Connecting is a POST to a sub-route of the vehicle, and the body describes the chip to attach.
   */
  @POST("${AuthApi.Companion.API_PATH}/vehicles/{id}/connect/")
  suspend fun connectVehicleWithChip(
    @Path("id") id: String,
    @Body connectBody: ConnectVehicleWithChipBody,
  ): Response<ResponseBody>

  /**
   * Detaching uses DELETE on the disconnect sub-route with no body, so only the vehicle id
   * identifies the link.
   */
  @DELETE("${AuthApi.Companion.API_PATH}/vehicles/{id}/disconnect/")
  suspend fun disconnectVehicleWithChip(
    @Path("id") id: String
  ): Response<ResponseBody>

  /**
   * Uses PATCH with the full creation body, unlike ChipApi.updateChip, which uses PUT.
   */
  @PATCH("${AuthApi.Companion.API_PATH}/vehicles/{id}/")
  suspend fun updateVehicle(
    @Path("id") id: String,
    @Body vehicle: CreateVehicleBody
  ): Response<VehicleDto>

  @DELETE("${AuthApi.Companion.API_PATH}/vehicles/{id}/")
  suspend fun removeVehicle(@Path("id") id: String): Response<ResponseBody>
}

/*
 * Posts support log records and modification requests, each with its own body type and a typed
 * response.
 */
package com.peldenia.rschip_network.model.data.network

import com.peldenia.rschip_network.entity.network.body.support.SupportBody
import com.peldenia.rschip_network.entity.network.body.support.SupportModificationBody
import com.peldenia.rschip_network.entity.network.response.support.SupportModificationResponse
import com.peldenia.rschip_network.entity.network.response.support.SupportResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi {
  /**
   * The prefix already ends in v1, so this resolves to /api/v1/v1/logs/.
   */
  @POST("${AuthApi.API_PATH}/v1/logs/")
  suspend fun createLogRecord(@Body supportBody: SupportBody): Response<SupportResponse>

  @POST("${AuthApi.API_PATH}/modification_request/")
  suspend fun createModification(
    @Body modification: SupportModificationBody,
  ): Response<SupportModificationResponse>

}

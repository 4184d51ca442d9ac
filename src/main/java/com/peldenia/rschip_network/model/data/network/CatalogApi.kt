/*
 * Cascading catalog lookup: each call narrows the choice by the selections already made, from
 * makes through models, years and engines to modifications. Retrofit drops null arguments from the
 * query string, so a null make sends the request without that parameter.
 */
package com.peldenia.rschip_network.model.data.network

import com.peldenia.rschip_network.entity.network.response.catalog.ModificationsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface CatalogApi {
  @GET("${AuthApi.API_PATH}/makes/")
  suspend fun makes(): Response<StringListResponse>

  @GET("${AuthApi.API_PATH}/models/")
  suspend fun models(@Query("make") make: String?): Response<StringListResponse>

  @GET("${AuthApi.API_PATH}/years/")
  suspend fun years(
    @Query("make") make: String?,
    @Query("model") model: String?,
  ): Response<StringListResponse>

  /**
   * year is sent as an Int here but as a String in modifications; both render as the same query
   * text, for example year=2015.
   */
  @GET("${AuthApi.API_PATH}/engines/")
  suspend fun engines(
    @Query("make") make: String?,
    @Query("model") model: String?,
    @Query("year") year: Int?,
  ): Response<StringListResponse>

  /**
   * The four selections are combined into one query string, such as
   * make=A&model=B&year=2015&engine=C.
   */
  @GET("${AuthApi.API_PATH}/modifications/")
  suspend fun modifications(
    @Query("make") make: String?,
    @Query("model") model: String?,
    @Query("year") year: String?,
    @Query("engine") engine: String?,
  ): Response<ModificationsResponse>
}

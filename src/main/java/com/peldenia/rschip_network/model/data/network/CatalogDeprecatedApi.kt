/*
 * Older catalog lookups keyed by numeric ids: a list of brands, then the models for a brand id,
 * then the modifications for a model id.
 */
package com.peldenia.rschip_network.model.data.network

import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.BrandsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModelsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationsDeprecatedResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface CatalogDeprecatedApi {
  companion object {
    /**
     * This prefix is separate from AuthApi.API_PATH, so these routes resolve under /api/v0.
     */
    const val API_PATH = "/api/v0"
  }

  @GET("${API_PATH}/brands/")
  suspend fun brands(): Response<BrandsResponse>

  /**
   * The id is sent as brand=<id>; a null id leaves the parameter out.
   */
  @GET("${API_PATH}/models/")
  suspend fun models(@Query("brand") brandId: Int?): Response<ModelsResponse>

  @GET("${API_PATH}/modifications/")
  suspend fun modifications(@Query("model") modelId: Int?): Response<ModificationsDeprecatedResponse>
}

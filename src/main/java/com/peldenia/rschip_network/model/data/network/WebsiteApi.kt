/*
 * Storefront calls: paged product listing, email subscription, promo-code lookup and order
 * creation. The paths are written out in full rather than built from AuthApi.API_PATH, though they
 * carry the same /api/v1 prefix.
 */
package com.peldenia.rschip_network.model.data.network

import okhttp3.ResponseBody

import com.peldenia.rschip_network.entity.network.body.website.EmailBody
import com.peldenia.rschip_network.entity.network.body.website.OrderBody
import com.peldenia.rschip_network.entity.network.body.website.PromoBody
import com.peldenia.rschip_network.entity.network.response.website.OrderResponse
import com.peldenia.rschip_network.entity.network.response.website.ProductsResponse
import com.peldenia.rschip_network.entity.network.response.website.PromoResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WebsiteApi {

  /**
   * Offset-based paging: with a limit of 20, the third page is offset 40. Both values are non-null
   * Ints, so both are always sent.
   */
  @GET("/api/v1/products/")
  suspend fun listOfProducts(
    @Query("limit") limit: Int,
    @Query("offset") offset: Int,
  ): Response<ProductsResponse>

  @POST("/api/v1/email_subscribe/")
  suspend fun emailSubscribe(@Body email: EmailBody): Response<ResponseBody>

  /**
   * The promo code goes in a POST body rather than the query string, and the reply is parsed as
   * PromoResponse.
   */
  @POST("/api/v1/promo/")
  suspend fun promoCode(@Body code: PromoBody): Response<PromoResponse>

  @POST("/api/v1/orders/")
  suspend fun createOrder(@Body order: OrderBody): Response<OrderResponse>

}

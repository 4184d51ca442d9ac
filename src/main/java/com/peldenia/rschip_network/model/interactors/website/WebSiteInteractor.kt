/*
 * Collects storefront operations (placing orders, subscribing an email, listing products and
 * checking promo codes) and passes each one unchanged to WebSiteRepository. Every method is a
 * suspend call that returns whatever Result the repository yields.
 */
package com.peldenia.rschip_network.model.interactors.website

import okhttp3.ResponseBody
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.website.EmailBody
import com.peldenia.rschip_network.entity.network.body.website.OrderBody
import com.peldenia.rschip_network.entity.network.body.website.PromoBody
import com.peldenia.rschip_network.entity.network.response.website.OrderResponse
import com.peldenia.rschip_network.entity.network.response.website.ProductsResponse
import com.peldenia.rschip_network.entity.network.response.website.PromoResponse
import com.peldenia.rschip_network.model.repository.website.WebSiteRepository

class WebSiteInteractor(private val repository: WebSiteRepository) {
    suspend fun createOrder(order : OrderBody): Result<OrderResponse> = repository.createOrder(order)

    /**
     * Subscription yields only the raw response body, with no parsed response type.
     */
    suspend fun emailSubscribe(email: EmailBody): Result<ResponseBody> = repository.emailSubscribe(email)

    /**
     * limit and offset are passed on unchecked, so the paging bounds are whatever the caller
     * supplies.
     */
    suspend fun listOfProducts(limit : Int, offset: Int): Result<ProductsResponse> = repository.listOfProducts(limit, offset)

    suspend fun promoCode(code: PromoBody): Result<PromoResponse> = repository.promoCode(code)

}

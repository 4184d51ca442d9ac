/*
 * Forwards order, email subscription, product listing and promo code requests to WebsiteApi,
 * wrapping each call in the inherited apiCall so every result takes its return type; no state is
 * kept between calls.
 */
package com.peldenia.rschip_network.model.repository.website

import com.peldenia.rschip_network.entity.network.body.website.EmailBody
import com.peldenia.rschip_network.entity.network.body.website.OrderBody
import com.peldenia.rschip_network.entity.network.body.website.PromoBody
import com.peldenia.rschip_network.model.data.network.WebsiteApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

class WebSiteRepository(private val api: WebsiteApi) : BaseNetworkRepository() {

    suspend fun createOrder(order: OrderBody) = apiCall { api.createOrder(order) }

    suspend fun emailSubscribe(email: EmailBody) = apiCall { api.emailSubscribe(email) }

    /**
     * limit and offset reach the api as given, with no range check in this method.
     */
    suspend fun listOfProducts(limit: Int, offset: Int) = apiCall {
        api.listOfProducts(limit, offset)
    }

    suspend fun promoCode(code: PromoBody) = apiCall { api.promoCode(code) }
}

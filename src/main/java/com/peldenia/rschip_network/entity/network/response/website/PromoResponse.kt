package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Модель "PromoResponse" */
@JsonClass(generateAdapter = true)

/**
 * Класс PromoResponse - это data-класс, который представляет собой запись JSON для PromoResponse
 */
data class PromoResponse(

    /** "Продукты" */
    @Json(name = "products") val products: List<Product>?
)

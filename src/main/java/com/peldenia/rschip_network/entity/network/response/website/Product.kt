package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Модель "продукта" */
@JsonClass(generateAdapter = true)

/**
 * Класс Product - это data-класс, который представляет собой запись JSON для продукта
 *
 * @property product Продукт
 * @property priceWithDiscount Цена со скидкой
 */
data class Product(

    /** "Продукт" */
    @Json(name = "product") val product: String?,

    @Json(name = "price_with_discount") val priceWithDiscount: String?
)

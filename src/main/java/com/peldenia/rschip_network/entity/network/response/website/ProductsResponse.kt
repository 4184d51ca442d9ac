package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Ответ веб-сайта со списком продуктов */
@JsonClass(generateAdapter = true)

/**
 * Класс ProductsResponse - это data-класс, который представляет собой запись JSON для продуктов
 */
data class ProductsResponse(

    /** "Count" */
    @Json(name = "count") val count: Long?,

    /** "Следующий" */
    @Json(name = "next") val next: String?,

    /** "Предыдущий" */
    @Json(name = "previous") val previous: String?,

    /** "Результаты" */
    @Json(name = "results") val results: List<Result>?
)

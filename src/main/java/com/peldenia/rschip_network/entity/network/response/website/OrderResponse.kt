package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Модель "OrderResponse" */
@JsonClass(generateAdapter = true)

/**
 * Класс OrderResponse - это data-класс, который представляет собой запись JSON для OrderResponse
 */
data class OrderResponse(

    /** "ID" */
    @Json(name = "id") val id: String?
)

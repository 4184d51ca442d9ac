package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Модель лошадиной силы */
@JsonClass(generateAdapter = true)

/**
 * Класс HP - это data-класс, который представляет собой запись JSON для лошадиной силы
 *
 * @property percent проценты
 * @property maxIncrease максимальное увеличение
 */
data class HP(

    /** "Проценты" */
    @Json(name = "percent") val percent: Long?,

    /** "Максимальное увеличение" */
    @Json(name = "max_increase") val maxIncrease: Long?
)

/*
 * Moshi-mapped record for one item of the website response; every field is nullable, so a key
 * missing from the JSON leaves its field null.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
  @Json(name = "id") val id: String?,
  @Json(name = "title") val title: String?,
  @Json(name = "fuel_saving") val fuelSaving: Long?,
  @Json(name = "power_increase") val powerIncrease: Long?,
  @Json(name = "price") val price: String?,
  @Json(name = "hp") val hp: HP?,
  @Json(name = "nm") val nm: HP?,
)

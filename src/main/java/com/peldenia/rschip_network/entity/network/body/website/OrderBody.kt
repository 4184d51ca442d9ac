/*
 * Order sent as a JSON object: contact and delivery fields, a comment and a promo code as strings
 * under snake_case keys, plus a nested Vehicle and a list of Product lines. Every property is
 * non-null, so the adapter below requires each key.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBody(
    @Json(name = "email")
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "address_details")
    val addressDetails: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "postal_code")
    val postalCode: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "vehicle")
    val vehicle: Vehicle,
    @Json(name = "products")
    val products: List<Product>,
    @Json(name = "promo_code")
    val promoCode: String,
)

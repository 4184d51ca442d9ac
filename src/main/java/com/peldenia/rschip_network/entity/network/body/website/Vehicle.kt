/*
 * Holds a vehicle's make, model, engine and year, which Moshi maps to JSON keys of the same names.
 */
package com.peldenia.rschip_network.entity.network.body.website

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class Vehicle(
	@com.squareup.moshi.Json(name="make") val make : kotlin.String,
	@com.squareup.moshi.Json(name="model") val model : kotlin.String,
	@com.squareup.moshi.Json(name="engine") val engine : kotlin.String,
	@com.squareup.moshi.Json(name="year") val year : kotlin.Long
)

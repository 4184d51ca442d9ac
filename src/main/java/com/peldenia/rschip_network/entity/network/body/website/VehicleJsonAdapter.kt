/*
 * Converts Vehicle objects to and from JSON with Moshi. One shared String adapter handles the
 * three text fields and a Long adapter handles the year. Reading takes the keys in any order by
 * matching them against a fixed option list. The Vehicle is only built after the closing brace, so
 * every key must appear with a non-null value. Writing emits all four keys in a fixed order.
 */
package com.peldenia.rschip_network.entity.network.body.website

class VehicleJsonAdapter(
	moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<Vehicle>() {
	/**
	 * Order matters here, because selectName returns the index of the matched name and fromJson's
	 * branches 0 to 3 depend on it.
	 */
	private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("make", "model",
			"engine", "year")

	private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "make")

	private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
			moshi.adapter(Long::class.java, emptySet(), "year")

	override fun toString(): String = "GeneratedJsonAdapter(Vehicle)"

	override fun fromJson(reader: com.squareup.moshi.JsonReader): Vehicle {
		var make: String? = null
		var model: String? = null
		var engine: String? = null
		var year: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value_ = stringAdapter.fromJson(reader)
					// An explicit JSON null fails at once and names the key, instead of being
					// treated like a missing key.
					if (value_ == null) {
						throw com.squareup.moshi.internal.Util.unexpectedNull("make", "make",
								reader)
					}
					else {
						make = value_
					}
				}
				1 -> {
					val value_ = stringAdapter.fromJson(reader)
					if (value_ == null) {
						throw com.squareup.moshi.internal.Util.unexpectedNull("model", "model",
								reader)
					}
					else {
						model = value_
					}
				}
				2 -> {
					val value_ = stringAdapter.fromJson(reader)
					if (value_ == null) {
						throw com.squareup.moshi.internal.Util.unexpectedNull("engine", "engine",
								reader)
					}
					else {
						engine = value_
					}
				}
				3 -> {
					val value_ = longAdapter.fromJson(reader)
					if (value_ == null) {
						throw com.squareup.moshi.internal.Util.unexpectedNull("year", "year",
								reader)
					}
					else {
						year = value_
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing keys are only detected here. For example, an object with make, model and engine
		// but no year throws missingProperty for year.
		return Vehicle(
				make = make ?: throw com.squareup.moshi.internal.Util.missingProperty("make",
							"make", reader),
				model = model ?: throw com.squareup.moshi.internal.Util.missingProperty("model",
							"model", reader),
				engine = engine ?: throw com.squareup.moshi.internal.Util.missingProperty("engine",
							"engine", reader),
				year = year ?: throw com.squareup.moshi.internal.Util.missingProperty("year",
							"year", reader)
				)
	}

	/**
	 * Writes the keys in the same order as the options list.
	 */
	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Vehicle?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("make")
		stringAdapter.toJson(writer,  value_.make)
		writer.name("model")
		stringAdapter.toJson(writer,  value_.model)
		writer.name("engine")
		stringAdapter.toJson(writer,  value_.engine)
		writer.name("year")
		longAdapter.toJson(writer,  value_.year)
		writer.endObject()
	}
}

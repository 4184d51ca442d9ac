/*
 * Converts Tire to and from a JSON object, routing each field through a Moshi adapter fetched once
 * when this adapter is built. fromJson collects values into locals keyed by their position in the
 * name table. It skips any unknown key along with its value and builds the Tire once the object
 * ends. toJson writes the four names in a fixed order.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TireJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tire>() {

    /**
     * Positions 0 to 3 must line up with the when branches in fromJson. For example, "unit" at
     * position 2 is routed to the string adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("diameter", "height", "unit",
            "width")

    /**
     * This one instance reads and writes diameter, height and width alike.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "diameter")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "unit")

    override fun toString(): String = "GeneratedJsonAdapter(Tire)"

    override fun toJson(writer: JsonWriter, value: Tire?) {
        if (value == null) {
            // A null value is rejected instead of being written. Callers that need a JSON null
            // should use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("diameter")
        nullableIntAdapter.toJson(writer, value.diameter)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Tire {
        var diameter: Int? = null
        var height: Int? = null
        var unit: String? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> diameter = nullableIntAdapter.fromJson(reader)
                1 -> height = nullableIntAdapter.fromJson(reader)
                2 -> unit = nullableStringAdapter.fromJson(reader)
                3 -> width = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Tire(
            diameter = diameter,
            height = height,
            unit = unit,
            width = width
        )
    }
}

/*
 * Converts Modification to and from a JSON object keyed engine, id, make, model, name and year.
 * fromJson reads the keys in any order and dispatches on their index in the options list to one
 * shared string adapter or one shared Int adapter. It builds the object after endObject, and
 * toJson writes the six keys back in options order.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModificationJsonAdapter(moshi: Moshi) : JsonAdapter<Modification>() {

    /**
     * Index order here must match fromJson: "year" is index 5, so it is read with the Int adapter
     * and not the string one.
     */
    private val options = JsonReader.Options.of(
        "engine",
        "id",
        "make",
        "model",
        "name",
        "year"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "engine"
    )

    /**
     * The boxed Integer adapter is shared by id and year, so a non-integer value for either makes
     * the whole parse fail instead of being skipped.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    override fun toString() = "GeneratedJsonAdapter(Modification)"

    override fun fromJson(reader: JsonReader): Modification {
        // Each stays null if its key is absent, and for a repeated key the last value wins.
        var engine: String? = null
        var id: Int? = null
        var make: String? = null
        var model: String? = null
        var name: String? = null
        var year: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> engine = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> make = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> year = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Modification(
            engine = engine,
            id = id,
            make = make,
            model = model,
            name = name,
            year = year,
        )
    }

    override fun toJson(writer: JsonWriter, value: Modification?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("engine")
        nullableStringAdapter.toJson(writer, value.engine)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.endObject()
    }
}

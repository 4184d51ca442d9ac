/*
 * Reads and writes SupportModificationBody as a JSON object with the keys make, model, engine and
 * year. fromJson fills nullable locals while scanning keys in any order, then requires all four
 * once the object is closed. toJson emits them in that same fixed order.
 */
package com.peldenia.rschip_network.entity.network.body.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SupportModificationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SupportModificationBody>() {
    /**
     * selectName returns the position in this list, so "make" is 0 and "year" is 3, matching the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("make", "model", "engine", "year")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "make"
    )
    /**
     * year uses the primitive long adapter, so a value that is not a whole number fails while
     * reading.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        kotlin.Long::class.javaPrimitiveType!!,
        emptySet(), "year"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SupportModificationBody"})"
    }

    override fun fromJson(reader: JsonReader): SupportModificationBody {
        var make: String? = null
        var model: String? = null
        var engine: String? = null
        var year: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys return -1, and the name and value are skipped together, so extra
            // keys do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for any field throws immediately rather than being treated as
                // absent.
                0 -> make = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "make", "make", reader
                )

                1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model", "model", reader
                )

                2 -> engine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "engine", "engine", reader
                )

                3 -> year = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "year", "year", reader
                )
            }
        }
        reader.endObject()
        // For input {"make":"A","model":"B","engine":"C"}, the loop ends with year still null, so
        // this throws a missing-property error for year.
        return SupportModificationBody(
            make = make ?: throw Util.missingProperty("make", "make", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            engine = engine ?: throw Util.missingProperty("engine", "engine", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportModificationBody?) {
        // Null input is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("make")
        stringAdapter.toJson(writer, value_.make)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("engine")
        stringAdapter.toJson(writer, value_.engine)
        writer.name("year")
        longAdapter.toJson(writer, value_.year)
        writer.endObject()
    }
}

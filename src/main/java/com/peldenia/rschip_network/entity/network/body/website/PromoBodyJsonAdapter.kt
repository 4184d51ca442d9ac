/*
 * Converts PromoBody to and from {"code": ...} with a String adapter taken once from Moshi. The
 * code key is required and may not be null, other keys are skipped, and writing a null PromoBody
 * throws unless the adapter is wrapped with nullSafe().
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PromoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(PromoBody)"

    override fun fromJson(reader: JsonReader): PromoBody {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for code throws here with the property and key names, while an
                // absent key is caught only after the loop ends; a repeated key keeps its last
                // value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )
            }
        }
        reader.endObject()
        return PromoBody(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

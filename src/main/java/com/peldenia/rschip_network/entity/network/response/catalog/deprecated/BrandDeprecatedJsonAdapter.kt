/*
 * Parses brand objects key by key in any order, skipping unknown keys and letting a repeated key
 * overwrite the earlier value. toJson always writes id then title, passing each null to its
 * adapter as is.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes BrandDeprecated; a missing key or a JSON null leaves that property null.
 */
class BrandDeprecatedJsonAdapter(moshi: Moshi) : JsonAdapter<BrandDeprecated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * javaObjectType asks for boxed Integer, whose Moshi adapter accepts JSON null; a number with
     * a fraction, such as 1.5, throws JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * The String adapter likewise accepts JSON null; the names id and title only label error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(BrandDeprecated)"

    override fun fromJson(reader: JsonReader): BrandDeprecated {
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys never throw here, so {} gives BrandDeprecated(null, null).
        return BrandDeprecated(
            id = id,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandDeprecated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

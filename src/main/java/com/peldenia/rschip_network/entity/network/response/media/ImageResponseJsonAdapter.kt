/*
 * Reads and writes ImageResponse as a JSON object with a single "id" key, using a nullable string
 * adapter taken from the given Moshi. Parsing collects the value into a local, skips unknown keys,
 * and builds the object only after the closing brace.
 */
package com.peldenia.rschip_network.entity.network.response.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImageResponse)"

    override fun fromJson(reader: JsonReader): ImageResponse {
        // Stays null when "id" is missing, and a repeated "id" keeps the last value read.
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageResponse(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
        // A null ImageResponse throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

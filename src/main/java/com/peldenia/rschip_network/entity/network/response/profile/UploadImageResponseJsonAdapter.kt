/*
 * Converts UploadImageResponse to and from a JSON object with one key, using a Moshi string
 * adapter for the id. Reading ignores every key other than id. If that key is missing, the result
 * has a null id. Writing passes the id, null or not, to the string adapter under that key.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadImageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(UploadImageResponse)"

    override fun toJson(writer: JsonWriter, value: UploadImageResponse?) {
        if (value == null) {
            // Throws for a null argument instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UploadImageResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears more than once, the last value read is kept.
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadImageResponse(
            id = id
        )
    }
}

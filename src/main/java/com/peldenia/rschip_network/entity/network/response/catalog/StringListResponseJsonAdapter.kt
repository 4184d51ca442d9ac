/*
 * Reads a page object down to its results array of strings, skipping every other key; results
 * stays null when absent or JSON null, and neither case throws. toJson writes the results key and
 * passes the list, null or not, to the list adapter.
 */
package com.peldenia.rschip_network.entity.network.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StringListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StringListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Obtained from Moshi once when this adapter is built, for the List<String> type, rather than
     * on each parse.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(StringListResponse)"

    override fun fromJson(reader: JsonReader): StringListResponse {
        var results: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Paging keys (count, next, previous) and any other key are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array gives an empty list; a repeated results key keeps the last list.
                0 -> results = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StringListResponse(
            results = results,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StringListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfStringAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}

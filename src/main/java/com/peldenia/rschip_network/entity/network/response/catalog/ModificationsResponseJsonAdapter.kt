package com.peldenia.rschip_network.entity.network.response.catalog

import com.peldenia.rschip_network.entity.network.response.profile.Modification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads a page object, keeping only the results array, whose elements the Modification adapter
 * from Moshi parses; a missing or null results gives a response with null results instead of an
 * error. toJson always names results and hands the list, null or not, to the list adapter.
 */
class ModificationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ModificationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Obtained from Moshi once when this adapter is built, for the List<Modification> type, rather
     * than on each parse.
     */
    private val nullableListOfModificationAdapter: JsonAdapter<List<Modification>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Modification::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ModificationsResponse)"

    override fun fromJson(reader: JsonReader): ModificationsResponse {
        var results: List<Modification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Paging keys (count, next, previous) and any other key are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated results key replaces the earlier list; an empty array gives an empty
                // list, not null.
                0 -> results = nullableListOfModificationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ModificationsResponse(
            results = results,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ModificationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfModificationAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}

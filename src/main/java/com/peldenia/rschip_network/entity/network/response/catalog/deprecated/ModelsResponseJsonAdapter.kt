/*
 * Converts ModelsResponse to and from JSON through Moshi. fromJson walks the object's names
 * against the options table and fills four nullable locals, then builds the response. toJson
 * writes count, next, previous and results in that order. The results list is passed to a
 * List<ModelDeprecated> adapter that Moshi resolves, so each element goes through whatever adapter
 * this Moshi instance provides for ModelDeprecated. All sub-adapters are fetched once in the
 * constructor and shared by both directions.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ModelsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelsResponse>() {

    /**
     * Each position must match a branch in fromJson: 0 count, 1 next, 2 previous, 3 results.
     */
    private val options: Options =
        Options.of(
            "count",
            "next",
            "previous",
            "results"
        )

    /**
     * Boxed Integer, so a JSON null count reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "count"
        )

    /**
     * Shared by next and previous; "next" is only the name used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "next"
        )

    /**
     * Types.newParameterizedType builds the generic List<ModelDeprecated> type, which a plain
     * class literal cannot express because of erasure.
     */
    private val nullableListOfModelDeprecatedAdapter: JsonAdapter<List<ModelDeprecated>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ModelDeprecated::class.java
            ),
            emptySet(),
            "results"
        )

    override fun toJson(
        writer: JsonWriter,
        value: ModelsResponse?
    ) {
        // Nulls are rejected here; wrapping the adapter in nullSafe() handles them before this
        // point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)

        writer.name("results")
        nullableListOfModelDeprecatedAdapter.toJson(writer, value.results)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(ModelsResponse)") }

    override fun fromJson(reader: JsonReader): ModelsResponse {
        reader.beginObject()

        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<ModelDeprecated>? = null

        // Keys may arrive in any order; for {"results":[],"count":2} results becomes an empty
        // list, count becomes 2, and next and previous stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 ->
                    count =
                        nullableIntAdapter.fromJson(reader)

                1 ->
                    next =
                        nullableStringAdapter.fromJson(reader)

                2 ->
                    previous =
                        nullableStringAdapter.fromJson(reader)

                3 ->
                    results =
                        nullableListOfModelDeprecatedAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped together with their values; skipping only the name
                    // would leave the reader positioned on a value.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }

        reader.endObject()

        return ModelsResponse(
            count = count,
            next = next,
            previous = previous,
            results = results
        )
    }
}

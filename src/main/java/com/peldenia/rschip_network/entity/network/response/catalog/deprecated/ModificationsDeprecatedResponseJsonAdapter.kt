/*
 * Converts ModificationsDeprecatedResponse to and from JSON through Moshi. fromJson looks up each
 * object name in the options table, reads the value with the matching shared adapter into a
 * nullable local, and builds the response once the object ends. toJson writes count, next,
 * previous and results in that order. The results list goes through a List<ModificationDeprecated>
 * adapter resolved from Moshi, which converts each element with whatever adapter that Moshi
 * instance supplies for ModificationDeprecated. Every sub-adapter is looked up once at
 * construction.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ModificationsDeprecatedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModificationsDeprecatedResponse>() {

    /**
     * Positions 0 count, 1 next, 2 previous and 3 results are the indices the when branches in
     * fromJson test.
     */
    private val options: Options =
        Options.of(
            "count",
            "next",
            "previous",
            "results"
        )

    /**
     * Int::class.javaObjectType yields a boxed Integer adapter, so a JSON null count becomes null
     * instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "count"
        )

    /**
     * Used for both next and previous; the "next" argument only names the property in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "next"
        )

    /**
     * The parameterized type carries the element class that erasure would lose, so Moshi can pick
     * an element adapter for the list.
     */
    private val nullableListOfModificationDeprecatedAdapter: JsonAdapter<List<ModificationDeprecated>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ModificationDeprecated::class.java
            ),
            emptySet(),
            "results"
        )

    override fun fromJson(reader: JsonReader): ModificationsDeprecatedResponse {
        reader.beginObject()

        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<ModificationDeprecated>? = null

        // Fields are filled in whatever order the keys arrive; with {"count":0,"results":null}
        // count is 0, and results, next and previous are all null.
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
                        nullableListOfModificationDeprecatedAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is consumed by skipping its name and then its value, which
                    // keeps the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ModificationsDeprecatedResponse(
            count = count,
            next = next,
            previous = previous,
            results = results
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ModificationsDeprecatedResponse?
    ) {
        // Nulls are not written; callers pass a nullSafe() wrapped adapter when the value may be
        // null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // The key order is fixed, and null fields are still written as explicit JSON nulls.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)

        writer.name("results")
        nullableListOfModificationDeprecatedAdapter.toJson(writer, value.results)

        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the appended text.
     */
    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(ModificationsDeprecatedResponse)") }
}

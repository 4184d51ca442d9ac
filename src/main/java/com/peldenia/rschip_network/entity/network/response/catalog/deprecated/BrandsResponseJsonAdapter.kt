/*
 * Reads a brands page, keeping only results and parsing each element with the BrandDeprecated
 * adapter Moshi supplies; a missing or null results gives a response with null results instead of
 * an error. toJson always writes the results key with the list as is.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Obtained from Moshi once when this adapter is built, for the List<BrandDeprecated> type.
     */
    private val nullableListOfBrandDeprecatedAdapter: JsonAdapter<List<BrandDeprecated>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandDeprecated::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(BrandsResponse)"

    override fun fromJson(reader: JsonReader): BrandsResponse {
        var results: List<BrandDeprecated>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Paging keys (count, next, previous) and any other key are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // Element errors, such as a fractional id, propagate out of fromJson; a repeated
                // results key keeps the last list.
                0 -> results = nullableListOfBrandDeprecatedAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BrandsResponse(
            results = results,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfBrandDeprecatedAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}

/*
 * Converts ProductsResponse to and from JSON. "count" is a nullable Long, "next" and "previous"
 * are nullable Strings, and "results" is a nullable list of Result. fromJson fills four local
 * variables from matching keys, skips unknown ones and builds the response at the end. toJson
 * writes the four keys in options order. Each element of results is handled by the adapter Moshi
 * resolves for Result, so this class does not parse the nested objects itself.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {
      /**
       * Positions 0 to 3 match the four when branches in fromJson.
       */
      private val options: JsonReader.Options =
          JsonReader.Options.of(
              "count",
              "next",
              "previous",
              "results" )

      private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, Util.NO_ANNOTATIONS, "count" )
      /**
       * One String adapter serves both "next" and "previous", and "next" is only the field name
       * passed to the lookup.
       */
      private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "next" )

      /**
       * Types.newParameterizedType builds the List<Result> type so that Moshi returns a list
       * adapter whose elements go through the Result adapter.
       */
      private val nullableListOfResultAdapter: JsonAdapter<List<Result>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java),
          Util.NO_ANNOTATIONS, "results" )

    /**
     * The capacity is 38: 20 for "GeneratedJsonAdapter", 2 brackets and 16 for "ProductsResponse".
     */
    override fun toString(): String =
          buildString(38) {
                append("GeneratedJsonAdapter")
                append('(')
                append("ProductsResponse")
                append(')')
          }

    override fun fromJson(reader: JsonReader): ProductsResponse {
            reader.beginObject()
            var count: Long? = null
            var next: String? = null
            var previous: String? = null
            // A missing "results" key leaves this null, while an empty array [] gives an empty
            // list.
            var results: List<Result>? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                      0 -> count = nullableLongAdapter.fromJson(reader)
                      1 -> next = nullableStringAdapter.fromJson(reader)
                      2 -> previous = nullableStringAdapter.fromJson(reader)
                      3 -> results = nullableListOfResultAdapter.fromJson(reader)
                      -1 -> {
                          reader.skipName()
                          reader.skipValue()
                      }
                  }
              }
            reader.endObject()
            return ProductsResponse(
                  count = count, next = next, previous = previous, results = results)
      }

    override fun toJson(writer: JsonWriter, value: ProductsResponse?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            // Whether a null field is written as null or left out depends on the writer's
            // serializeNulls setting, not on this adapter.
            writer.name("count")
            nullableLongAdapter.toJson(writer, value.count)
            writer.name("next")
            nullableStringAdapter.toJson(writer, value.next)
            writer.name("previous")
            nullableStringAdapter.toJson(writer, value.previous)
            writer.name("results")
            nullableListOfResultAdapter.toJson(writer, value.results)
            writer.endObject()
      }
}

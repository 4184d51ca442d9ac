/*
 * Reads and writes OrderResponse as a JSON object with a single "id" key that holds a nullable
 * String. fromJson skips every other key and leaves id null when the key is missing. toJson always
 * emits the "id" name followed by the value.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {
      /**
       * selectName returns 0 for "id" and -1 for any other name.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("id")

      private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "id" )

    /**
     * The capacity is 35: "GeneratedJsonAdapter" (20), two brackets and "OrderResponse" (13).
     */
    override fun toString(): String =
          buildString(35) {
                append("GeneratedJsonAdapter")
                append('(')
                append("OrderResponse")
                append(')')
          }

    override fun fromJson(reader: JsonReader): OrderResponse {
            reader.beginObject()
            var id: String? = null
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
            // For {"id":"7","x":1}, the pair for "x" is skipped and the result is OrderResponse(id
            // = "7").
            return OrderResponse(id = id)
      }

    override fun toJson(writer: JsonWriter, value: OrderResponse?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value.id)
            writer.endObject()
      }
}

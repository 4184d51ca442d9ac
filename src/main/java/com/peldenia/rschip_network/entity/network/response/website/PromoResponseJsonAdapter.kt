/*
 * Reads and writes PromoResponse as a JSON object whose only key, "products", holds a list of
 * Product objects. Moshi resolves an adapter for List<Product>, which reads and writes each
 * element as a Product object. fromJson ignores every other key. toJson emits "products" and
 * passes the list to the same adapter.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Адаптер JSON для модели "PromoResponse" */
class PromoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoResponse>() {
      private val options: JsonReader.Options = JsonReader.Options.of("products")

      /**
       * The type is built at runtime because erasure removes the element type from List<Product>
       * on the JVM.
       */
      private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
          Util.NO_ANNOTATIONS, "products" )

    /**
     * The capacity is 35: 20 for "GeneratedJsonAdapter", 2 brackets and 13 for "PromoResponse".
     */
    override fun toString(): String =
          buildString(35) {
                append("GeneratedJsonAdapter")
                append('(')
                append("PromoResponse")
                append(')')
          }

    override fun fromJson(reader: JsonReader): PromoResponse {
            reader.beginObject()
            var products: List<Product>? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                      // A JSON null for "products" or a missing key gives a null list, while []
                      // gives an empty one.
                      0 -> products = nullableListOfProductAdapter.fromJson(reader)
                      -1 -> {
                          reader.skipName()
                          reader.skipValue()
                      }
                  }
              }
            reader.endObject()
            return PromoResponse(products = products)
      }

    override fun toJson(writer: JsonWriter, value: PromoResponse?) {
            // A null value throws here instead of producing JSON null, and only a nullSafe()
            // wrapper writes null.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("products")
            nullableListOfProductAdapter.toJson(writer, value.products)
            writer.endObject()
      }
}

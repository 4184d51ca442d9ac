/*
 * Maps Product to and from a JSON object with "product" and "price_with_discount". Both are
 * nullable Strings handled by one String adapter. fromJson collects known values into local
 * variables, skips unknown keys and builds Product after endObject. toJson writes both keys in
 * options order.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Адаптер JSON для модели "продукта" [Product] */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
      /**
       * Index 0 is "product" and index 1 is "price_with_discount". Reordering this list without
       * also changing the when branches would swap the two fields.
       */
      private val options: JsonReader.Options =
          JsonReader.Options.of(
              "product",
              "price_with_discount" )

      private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "product" )

    /**
     * The capacity is 29: 20 for "GeneratedJsonAdapter", 2 brackets and 7 for "Product".
     */
    override fun toString(): String =
          buildString(29) {
                append("GeneratedJsonAdapter")
                append('(')
                append("Product")
                append(')')
          }

    override fun fromJson(reader: JsonReader): Product {
            reader.beginObject()
            var product: String? = null
            var priceWithDiscount: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                      0 -> product = nullableStringAdapter.fromJson(reader)
                      1 -> priceWithDiscount = nullableStringAdapter.fromJson(reader)
                      -1 -> {
                          reader.skipName()
                          reader.skipValue()
                      }
                  }
              }
            // endObject consumes the closing brace, so a caller can go on reading the next value,
            // for example the next element of the list in PromoResponse.
            reader.endObject()
            return Product(
                  product = product, priceWithDiscount = priceWithDiscount)
      }

    override fun toJson(writer: JsonWriter, value: Product?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("product")
            nullableStringAdapter.toJson(writer, value.product)
            writer.name("price_with_discount")
            nullableStringAdapter.toJson(writer, value.priceWithDiscount)
            writer.endObject()
      }
}

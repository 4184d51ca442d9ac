/*
 * Reads and writes Product as a JSON object with the keys id and quantity, using a String adapter
 * and the primitive long adapter fetched from Moshi at construction. Decoding requires both keys
 * with non-null values and throws, naming whichever one is missing or null; unknown keys are
 * skipped.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Long::class.javaPrimitiveType selects Moshi's built-in long adapter, which reads through
     * JsonReader.nextLong and throws when the number cannot be held exactly by a Long, such as
     * 1.5.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    override fun fromJson(reader: JsonReader): Product {
        var id: String? = null
        var quantity: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader,
                )
            }
        }
        reader.endObject()
        // If quantity never appeared, for example in {"id":"a"}, the Elvis branch throws a
        // missing-property error for quantity.
        return Product(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        longAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}

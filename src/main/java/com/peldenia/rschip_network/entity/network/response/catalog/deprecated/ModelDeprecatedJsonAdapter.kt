/*
 * Converts ModelDeprecated to and from a JSON object with the keys brand, id and title through
 * Moshi. fromJson matches each incoming name against the options table by position, lets the
 * shared nullable adapters read the values, and then builds the model. toJson writes all three
 * keys in a fixed order with the same adapters. The adapters are resolved once from the Moshi
 * instance at construction and reused on every call.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModelDeprecatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelDeprecated>() {

    /**
     * fromJson's when branches depend on this order (0 brand, 1 id, 2 title), so a reordering here
     * must be mirrored there.
     */
    private val options: Options =
        Options.of(
            "brand",
            "id",
            "title"
        )

    /**
     * Reads and writes both brand and title; the last argument is only the property name Moshi
     * reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brand"
        )

    /**
     * Int::class.javaObjectType asks for boxed Integer, so a JSON null becomes a Kotlin null
     * rather than a failure on a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id"
        )

    override fun fromJson(reader: JsonReader): ModelDeprecated {
        reader.beginObject()

        var brand: String? = null
        var id: Int? = null
        var title: String? = null

        // A key that is absent stays null, and a repeated key overwrites the earlier value, so
        // {"id":5,"id":6} yields ModelDeprecated(null, 6, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 ->
                    brand =
                        nullableStringAdapter.fromJson(reader)

                1 ->
                    id =
                        nullableIntAdapter.fromJson(reader)

                2 ->
                    title =
                        nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is dropped with its whole value, nested objects included, so
                    // extra server fields do not break parsing; the name has to be skipped before
                    // the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ModelDeprecated(
            brand,
            id,
            title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ModelDeprecated?
    ) {
        // Nulls are rejected here, so a caller that may pass null needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * The capacity 37 is exactly the length of the appended text.
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(ModelDeprecated)") }
}

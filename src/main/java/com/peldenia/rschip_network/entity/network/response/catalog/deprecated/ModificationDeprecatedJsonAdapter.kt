/*
 * Converts ModificationDeprecated to and from a JSON object with the keys hp, id, model, nm and
 * title through Moshi. fromJson looks up each name in the options table, reads the four integer
 * fields with one shared boxed-Int adapter and the title with a String adapter, then builds the
 * object. toJson writes all five keys in a fixed order, with null fields written as JSON null
 * through the same adapters. The sub-adapters are resolved once from the Moshi instance at
 * construction.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModificationDeprecatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModificationDeprecated>() {

    /**
     * The indices 0 to 4 returned by selectName map to the when branches in fromJson, so the order
     * here and there must agree.
     */
    private val options: Options =
        Options.of(
            "hp",
            "id",
            "model",
            "nm",
            "title"
        )

    /**
     * One boxed-Int adapter serves hp, id, model and nm; "hp" is only the name reported in errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "hp"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): ModificationDeprecated {
        reader.beginObject()

        var hp: Int? = null
        var id: Int? = null
        var model: Int? = null
        var nm: Int? = null
        var title: String? = null

        // A missing key leaves its field null, so {"id":3,"title":"x"} gives hp, model and nm as
        // null, id as 3 and title as "x".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 ->
                    hp =
                        nullableIntAdapter.fromJson(reader)

                1 ->
                    id =
                        nullableIntAdapter.fromJson(reader)

                2 ->
                    model =
                        nullableIntAdapter.fromJson(reader)

                3 ->
                    nm =
                        nullableIntAdapter.fromJson(reader)

                4 ->
                    title =
                        nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised keys and their values are discarded, so new fields from the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ModificationDeprecated(
            hp = hp,
            id = id,
            model = model,
            nm = nm,
            title = title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ModificationDeprecated?
    ) {
        // Throws on a null value; the nullSafe() wrapper handles nulls before calling here.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("hp")
        nullableIntAdapter.toJson(writer, value.hp)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("model")
        nullableIntAdapter.toJson(writer, value.model)

        writer.name("nm")
        nullableIntAdapter.toJson(writer, value.nm)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * The capacity 44 matches the length of the text exactly.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(ModificationDeprecated)") }
}

/*
 * Reads and writes CreateVehicleBody as a JSON object of seven optional fields. fromJson starts
 * every local at null, assigns whichever known keys appear, skips the rest, and builds the body
 * after endObject. As a result, a missing key and an explicit null give the same result. toJson
 * writes all seven names every time. Three adapters from Moshi are each shared by the fields of
 * one type, so a field type change in CreateVehicleBody needs a matching adapter here.
 */
package com.peldenia.rschip_network.entity.network.body.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.peldenia.rschip_network.entity.network.response.profile.Tire

class CreateVehicleBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVehicleBody>() {

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("CreateVehicleBody")
        append(')')
    }


    /**
     * Order matters: selectName returns the position in this list, and the when branches below use
     * positions 0 to 6, so reordering names here would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "image",
        "modification",
        "engine_type",
        "engine_subtype",
        "factory_tire",
        "custom_tire"
    )


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Long::class.javaObjectType requests the boxed Long so the adapter can carry null. Both image
     * and modification use it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "image")

    /**
     * One Tire adapter serves both factory_tire and custom_tire.
     */
    private val nullableTireAdapter: JsonAdapter<Tire?> = moshi.adapter<Tire?>(Tire::class.java, emptySet(), "factoryTire")



    override fun fromJson(reader: JsonReader): CreateVehicleBody {
        var name: String? = null
        var image: Long? = null
        var modification: Long? = null
        var engineType: String? = null
        var engineSubtype: String? = null
        var factoryTire: Tire? = null
        var customTire: Tire? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)

                }

                1 -> {
                    image = nullableLongAdapter.fromJson(reader)

                }

                2 -> {
                    modification = nullableLongAdapter.fromJson(reader)

                }

                3 -> {
                    engineType = nullableStringAdapter.fromJson(reader)

                }

                4 -> {
                    engineSubtype = nullableStringAdapter.fromJson(reader)

                }

                5 -> {
                    factoryTire = nullableTireAdapter.fromJson(reader)

                }

                6 -> {
                    customTire = nullableTireAdapter.fromJson(reader)

                }

                -1 -> {
                    // Unrecognised keys are consumed together with their values so the loop can
                    // continue to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        return CreateVehicleBody(
            name = name,
            image = image,
            modification = modification,
            engineType = engineType,
            engineSubtype = engineSubtype,
            factoryTire = factoryTire,
            customTire = customTire,
        )
    }


    override fun toJson(writer: JsonWriter, value_: CreateVehicleBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Every key is written even when its value is null. For example, a body with only name set
        // still sends image as null. Whether such null entries stay in the output depends on the
        // writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableLongAdapter.toJson(writer, value_.image)
        writer.name("modification")
        nullableLongAdapter.toJson(writer, value_.modification)
        writer.name("engine_type")
        nullableStringAdapter.toJson(writer, value_.engineType)
        writer.name("engine_subtype")
        nullableStringAdapter.toJson(writer, value_.engineSubtype)
        writer.name("factory_tire")
        nullableTireAdapter.toJson(writer, value_.factoryTire)
        writer.name("custom_tire")
        nullableTireAdapter.toJson(writer, value_.customTire)
        writer.endObject()
    }

}

/*
 * Converts ChipDto to and from a JSON object with eight snake_case keys. fromJson walks the
 * object's keys once, routes each recognised key by its position in the options list to one of two
 * shared nullable adapters, and constructs the DTO only after endObject. toJson writes the same
 * keys in options order. Both adapters come from the Moshi passed in, so any String or Int
 * adapters registered there apply here as well.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChipDto>() {

    /**
     * The order of these names sets the indices used in fromJson's when branches: "serial_number"
     * is index 4, so inserting a name earlier would shift every later branch.
     */
    private val options = JsonReader.Options.of(
        "hardware_firmware",
        "id",
        "modification",
        "name",
        "serial_number",
        "software_firmware",
        "type",
        "mode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hardwareFirmware"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can become a Kotlin null;
     * it is shared by id and modification.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    override fun toString() = "GeneratedJsonAdapter(ChipDto)"

    override fun fromJson(reader: JsonReader): ChipDto {
        // Keys missing from the JSON leave these at null, and a repeated key overwrites the
        // earlier value.
        var hardwareFirmware: String? = null
        var id: Int? = null
        var modification: Int? = null
        var name: String? = null
        var serialNumber: String? = null
        var softwareFirmware: String? = null
        var type: String? = null
        var mode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hardwareFirmware = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> modification = nullableIntAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> serialNumber = nullableStringAdapter.fromJson(reader)
                5 -> softwareFirmware = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> mode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChipDto(
            id = id,
            type = type,
            mode = mode,
            serialNumber = serialNumber,
            name = name,
            softwareFirmware = softwareFirmware,
            hardwareFirmware = hardwareFirmware,
            modification = modification,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChipDto?) {
        // Nulls are rejected, so callers that need null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hardware_firmware")
        nullableStringAdapter.toJson(writer, value.hardwareFirmware)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("modification")
        nullableIntAdapter.toJson(writer, value.modification)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("serial_number")
        nullableStringAdapter.toJson(writer, value.serialNumber)
        writer.name("software_firmware")
        nullableStringAdapter.toJson(writer, value.softwareFirmware)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.endObject()
    }
}

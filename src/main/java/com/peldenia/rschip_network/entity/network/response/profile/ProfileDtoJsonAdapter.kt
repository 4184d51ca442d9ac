/*
 * Converts ProfileDto to and from a JSON object by handing each field to a Moshi adapter that is
 * fetched once when this adapter is built. Reading walks the object's keys and matches each one
 * against a fixed name table. Each value goes into a local variable, and the data class is built
 * after the object closes. Writing emits the same six names in a fixed order. The two list
 * adapters pass each element to whatever adapter Moshi supplies for ChipDto and VehicleDto.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileDto>() {

    /**
     * selectName returns a position in this table, so the order must match the when branches in
     * fromJson: avatar is 0 and vehicles is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "chips", "email", "id",
            "name", "vehicles")

    /**
     * Serves both avatar and id, since both are nullable integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "avatar")

    private val nullableListOfChipDtoAdapter: JsonAdapter<List<ChipDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChipDto::class.java),
            emptySet(), "chips")

    /**
     * Serves both email and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableListOfVehicleDtoAdapter: JsonAdapter<List<VehicleDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VehicleDto::class.java),
            emptySet(), "vehicles")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileDto)"

    override fun toJson(writer: JsonWriter, value: ProfileDto?) {
        if (value == null) {
            // A null value is rejected here instead of being written. Wrapping this adapter with
            // nullSafe() makes it write a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        nullableIntAdapter.toJson(writer, value.avatar)
        writer.name("chips")
        nullableListOfChipDtoAdapter.toJson(writer, value.chips)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("vehicles")
        nullableListOfVehicleDtoAdapter.toJson(writer, value.vehicles)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProfileDto {
        var avatar: Int? = null
        var chips: List<ChipDto>? = null
        var email: String? = null
        var id: Int? = null
        var name: String? = null
        var vehicles: List<VehicleDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            // A key that never appears leaves its local null.
            when (reader.selectName(options)) {
                0 -> avatar = nullableIntAdapter.fromJson(reader)
                1 -> chips = nullableListOfChipDtoAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> vehicles = nullableListOfVehicleDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileDto(
            avatar = avatar,
            chips = chips,
            email = email,
            id = id,
            name = name,
            vehicles = vehicles
        )
    }
}

/*
 * Reads and writes VehicleDto as a JSON object by mapping eight keys to its properties.
 * Construction builds one Moshi adapter per property type, and fields of the same type share it.
 * fromJson fills local variables in a key-lookup loop, then calls the constructor once. toJson
 * emits the keys in a fixed order.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson; for example "factory_tire" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "custom_tire", "factory_tire", "engine_subtype",
      "engine_type", "modification", "image", "name")

  /**
   * Shared by id and image, just as the Tire adapter below is shared by both tire fields and the
   * String adapter by three fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableTireAdapter: JsonAdapter<Tire?> = moshi.adapter(Tire::class.java, emptySet(),
      "customTire")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "engineSubtype")

  private val nullableModificationAdapter: JsonAdapter<Modification?> =
      moshi.adapter(Modification::class.java, emptySet(), "modification")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(VehicleDto)") }

  override fun fromJson(reader: JsonReader): VehicleDto {
    var id: Int? = null
    var customTire: Tire? = null
    var factoryTire: Tire? = null
    var engineSubtype: String? = null
    var engineType: String? = null
    var modification: Modification? = null
    var image: Int? = null
    var name: String? = null
    reader.beginObject()
    // A key seen twice keeps its last value, and a key never seen leaves its variable null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> customTire = nullableTireAdapter.fromJson(reader)
        2 -> factoryTire = nullableTireAdapter.fromJson(reader)
        3 -> engineSubtype = nullableStringAdapter.fromJson(reader)
        4 -> engineType = nullableStringAdapter.fromJson(reader)
        5 -> modification = nullableModificationAdapter.fromJson(reader)
        6 -> image = nullableIntAdapter.fromJson(reader)
        7 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleDto(
        id = id,
        customTire = customTire,
        factoryTire = factoryTire,
        engineSubtype = engineSubtype,
        engineType = engineType,
        modification = modification,
        image = image,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDto?) {
    // A null VehicleDto has no JSON form here, so null input throws instead of writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight keys in the same order as the options list, each through the adapter
    // matching its type.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("custom_tire")
    nullableTireAdapter.toJson(writer, value_.customTire)
    writer.name("factory_tire")
    nullableTireAdapter.toJson(writer, value_.factoryTire)
    writer.name("engine_subtype")
    nullableStringAdapter.toJson(writer, value_.engineSubtype)
    writer.name("engine_type")
    nullableStringAdapter.toJson(writer, value_.engineType)
    writer.name("modification")
    nullableModificationAdapter.toJson(writer, value_.modification)
    writer.name("image")
    nullableIntAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

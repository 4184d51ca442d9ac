/*
 * Reads and writes Result as a JSON object with Moshi. fromJson walks the object key by key,
 * matches each name against a fixed options table and hands the value to a per-type adapter built
 * once from the supplied Moshi. toJson writes all seven keys back in a fixed order. The reader
 * must be positioned at the start of an object.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
  /**
   * The index order here must match the when branches in fromJson: position 0 is id through
   * position 6 for nm.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "title", "fuel_saving", "power_increase", "price", "hp", "nm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Uses the boxed Long type, for which Moshi's standard adapter accepts a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "fuelSaving")

  /**
   * This one HP adapter serves both the hp and nm keys.
   */
  private val nullableHPAdapter: JsonAdapter<HP?> = moshi.adapter(HP::class.java, emptySet(),
      "hp")

  /**
   * A capacity of 28 is the exact length: 21 characters for the prefix, 6 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Result").append(')')
  }

  override fun fromJson(reader: JsonReader): Result {
    var id: String? = null
    var title: String? = null
    var fuelSaving: Long? = null
    var powerIncrease: Long? = null
    var price: String? = null
    var hp: HP? = null
    var nm: HP? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> fuelSaving = nullableLongAdapter.fromJson(reader)
        3 -> powerIncrease = nullableLongAdapter.fromJson(reader)
        4 -> price = nullableStringAdapter.fromJson(reader)
        5 -> hp = nullableHPAdapter.fromJson(reader)
        6 -> nm = nullableHPAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its variable null, so that Result field is null too; a
    // repeated key keeps the last value read.
    return Result(
        id = id,
        title = title,
        fuelSaving = fuelSaving,
        powerIncrease = powerIncrease,
        price = price,
        hp = hp,
        nm = nm,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Result?) {
    // Only a non-null Result can be written; a caller holding a nullable one needs the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("fuel_saving")
    nullableLongAdapter.toJson(writer, value_.fuelSaving)
    writer.name("power_increase")
    nullableLongAdapter.toJson(writer, value_.powerIncrease)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("hp")
    nullableHPAdapter.toJson(writer, value_.hp)
    writer.name("nm")
    nullableHPAdapter.toJson(writer, value_.nm)
    writer.endObject()
  }
}

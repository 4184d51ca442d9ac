/*
 * Converts SupportModificationResponse to and from a JSON object with four keys. fromJson loops
 * over the keys, dispatching by index into the options list and skipping unmatched keys, then
 * builds the object once. toJson writes the four keys in a fixed order.
 */
package com.peldenia.rschip_network.entity.network.response.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportModificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportModificationResponse>() {
  /**
   * The when in fromJson relies on this index order: "engine" maps to 2 and "year" to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("make", "model", "engine", "year")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "make")

  /**
   * The boxed Long type lets year hold a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "year")

  override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(SupportModificationResponse)") }

  override fun fromJson(reader: JsonReader): SupportModificationResponse {
    var make: String? = null
    var model: String? = null
    var engine: String? = null
    var year: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys leave their variables null, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> make = nullableStringAdapter.fromJson(reader)
        1 -> model = nullableStringAdapter.fromJson(reader)
        2 -> engine = nullableStringAdapter.fromJson(reader)
        3 -> year = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SupportModificationResponse(
        make = make,
        model = model,
        engine = engine,
        year = year
    )
  }

  /**
   * Null input throws, so callers that need null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SupportModificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("make")
    nullableStringAdapter.toJson(writer, value_.make)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("engine")
    nullableStringAdapter.toJson(writer, value_.engine)
    writer.name("year")
    nullableLongAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}

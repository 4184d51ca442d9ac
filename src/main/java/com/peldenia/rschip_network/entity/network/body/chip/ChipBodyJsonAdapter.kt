/*
 * Converts ChipBody to and from JSON objects, using delegate adapters that it takes from the Moshi
 * instance when it is built. Reading stores each known key's value in a local and tracks in a bit
 * mask which defaulted parameters appeared. If all of them appeared, the plain constructor runs.
 * Otherwise a constructor found by reflection, and cached after the first lookup, fills in the
 * defaults. Writing emits every property in a fixed key order.
 */
package com.peldenia.rschip_network.entity.network.body.chip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChipBodyJsonAdapter(
  moshi: Moshi 
) : JsonAdapter<ChipBody>() {
  /**
   * Key order sets the index that selectName returns, so it must stay aligned with the branches in
   * fromJson; mask bit positions follow constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "serial_number", 
      "name", 
      "type", 
      "modification", 
      "hardware_firmware", 
      "software_firmware", 
      "mode")

  /**
   * Shared by serial_number, name and mode and lets JSON null through, whereas a null from
   * stringAdapter below is turned into an exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serialNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "modification")

  /**
   * Caches the reflected defaults constructor; Volatile makes a value stored by one thread visible
   * to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ChipBody>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ChipBody").append(')') }

  override fun fromJson(reader: JsonReader): ChipBody {
    var serialNumber: String? = null
    var name: String? = null
    var type: String? = null
    var modification: Long? = null
    var hardwareFirmware: String? = null
    var softwareFirmware: String? = null
    var mode: String? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // serialNumber, name and modification have no default, so reading them clears no mask bit;
        // a missing serialNumber or name stays null.
        0 -> serialNumber = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Bit 2 matches type's parameter position; an explicit JSON null for type throws instead
          // of falling back to the default.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> modification = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modification",
            "modification", reader)
        4 -> {
          hardwareFirmware = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hardwareFirmware", "hardware_firmware", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          softwareFirmware = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("softwareFirmware", "software_firmware", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          mode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8b is -1 with bits 2, 4, 5 and 6 cleared (0xff minus 4, 16, 32 and 64 is 0x8b), so
    // type, both firmware keys and mode were all present.
    if (mask0 == 0xffffff8b.toInt()) {
      // All defaulted parameters were present, so the primary constructor can be used.
      return ChipBody(
          serialNumber = serialNumber,
          name = name,
          type = type as String,
          modification = modification ?: throw Util.missingProperty("modification", "modification",
              reader),
          hardwareFirmware = hardwareFirmware as String,
          softwareFirmware = softwareFirmware as String,
          mode = mode
      )
    }
    // Reached when at least one defaulted key was absent; the lookup finds the constructor that
    // takes the parameters plus an int mask and a marker.
    val localConstructor: Constructor<ChipBody> = this.constructorRef
        ?: ChipBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Set bits select defaults: with only type absent, mask0 is 0xffffff8f, bit 2 is set, and the
    // null type becomes GT.
    return localConstructor.newInstance(
        serialNumber,
        name,
        type,
        modification ?: throw Util.missingProperty("modification", "modification", reader),
        hardwareFirmware,
        softwareFirmware,
        mode,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChipBody?) {
    // A null value is refused here; wrapping the adapter with nullSafe handles it instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serial_number")
    nullableStringAdapter.toJson(writer, value_.serialNumber)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("modification")
    longAdapter.toJson(writer, value_.modification)
    writer.name("hardware_firmware")
    stringAdapter.toJson(writer, value_.hardwareFirmware)
    writer.name("software_firmware")
    stringAdapter.toJson(writer, value_.softwareFirmware)
    writer.name("mode")
    nullableStringAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }
}

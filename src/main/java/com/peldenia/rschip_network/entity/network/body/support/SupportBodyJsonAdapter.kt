/*
 * Converts SupportBody to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals and builds the object only after the whole object is consumed, so both explicit
 * nulls and absent keys fail with a Moshi error. toJson writes all six keys in a fixed order
 * through the same two delegate adapters. The position of each key in options must match the
 * branch number used in fromJson.
 */
package com.peldenia.rschip_network.entity.network.body.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SupportBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SupportBody>() {
    /**
     * The index in this list is what selectName returns, so "log" is 0 and "client_os" is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("log", "chip", "vehicle", "client_id", "client_device", "client_os")
    /**
     * One String adapter serves all five text fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "log"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        kotlin.Long::class.javaPrimitiveType!!,
        emptySet(), "vehicle"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SupportBody"})"
    }

    override fun fromJson(reader: JsonReader): SupportBody {
        var log: String? = null
        var chip: String? = null
        var vehicle: Long? = null
        var clientID: String? = null
        var clientDevice: String? = null
        var clientOS: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key such as "extra" yields -1 and is dropped along with its value; a
            // repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here fails at once, and the error names both the Kotlin property and
                // the JSON key.
                0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "log", "log", reader
                )

                1 -> chip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chip", "chip", reader
                )

                2 -> vehicle = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicle", "vehicle", reader
                )

                3 -> clientID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clientID", "client_id", reader
                )

                4 -> clientDevice =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientDevice", "client_device", reader
                    )

                5 -> clientOS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clientOS", "client_os", reader
                )
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, and the first missing one in this order is the
        // one reported.
        return SupportBody(
            log = log ?: throw Util.missingProperty("log", "log", reader),
            chip = chip ?: throw Util.missingProperty("chip", "chip", reader),
            vehicle = vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
            clientID = clientID ?: throw Util.missingProperty("clientID", "client_id", reader),
            clientDevice = clientDevice
                ?: throw Util.missingProperty("clientDevice", "client_device", reader),
            clientOS = clientOS ?: throw Util.missingProperty("clientOS", "client_os", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportBody?) {
        // Rejects null instead of writing a JSON null; callers that need a null written must use a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value_.log)
        writer.name("chip")
        stringAdapter.toJson(writer, value_.chip)
        writer.name("vehicle")
        longAdapter.toJson(writer, value_.vehicle)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientID)
        writer.name("client_device")
        stringAdapter.toJson(writer, value_.clientDevice)
        writer.name("client_os")
        stringAdapter.toJson(writer, value_.clientOS)
        writer.endObject()
    }
}

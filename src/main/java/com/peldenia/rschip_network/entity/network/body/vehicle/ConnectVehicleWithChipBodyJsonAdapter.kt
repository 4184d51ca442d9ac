/*
 * Converts ConnectVehicleWithChipBody to and from a JSON object with a single serial_number field.
 * fromJson walks the object's names against a prebuilt options table and reads the value through a
 * String adapter obtained from Moshi. It builds the body only after endObject. toJson writes the
 * same single field back. Both directions share the options table and the adapter, which are
 * created once in the constructor.
 */
package com.peldenia.rschip_network.entity.network.body.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ConnectVehicleWithChipBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectVehicleWithChipBody>() {

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("ConnectVehicleWithChipBody")
        append(')')
    }


    /**
     * selectName returns index 0 for serial_number and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serial_number")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "serialNumber")



    override fun fromJson(reader: JsonReader): ConnectVehicleWithChipBody {
        var serialNumber: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    serialNumber = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here. An absent key is caught later by
                    // missingProperty.
                    if (serialNumber == null) {
                        throw Util.unexpectedNull(
                            "serialNumber",
                            "serial_number",
                            reader
                        )
                    }

                }

                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        return ConnectVehicleWithChipBody(
            serialNumber = serialNumber ?: throw Util.missingProperty(
                "serialNumber",
                "serial_number",
                reader
            )
        )
    }


    override fun toJson(writer: JsonWriter, value_: ConnectVehicleWithChipBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("serial_number")
        stringAdapter.toJson(writer, value_.serialNumber)
        writer.endObject()
    }

}

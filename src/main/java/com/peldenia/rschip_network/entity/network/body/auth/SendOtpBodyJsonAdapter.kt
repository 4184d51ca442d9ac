/*
 * Converts the request body for mailing a one-time code to and from a JSON object whose only key
 * is email. Unknown keys are skipped with their values, and a repeated email key keeps the last
 * value.
 */
package com.peldenia.rschip_network.entity.network.body.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendOtpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendOtpBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(SendOtpBody)"

    override fun fromJson(reader: JsonReader): SendOtpBody {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here with the path, so {"email":null} fails at $.email.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A missing key is reported only after the object ends, so {"other":1} fails as missing
        // email.
        return SendOtpBody(
            email = email ?: throw JsonDataException("Required value 'email' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendOtpBody?) {
        // Callers with a possibly null body wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}

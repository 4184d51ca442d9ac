/*
 * Converts the one-time-code sign-in body to and from a JSON object with keys email and otp.
 * fromJson takes keys in any order, skips unknown ones with their values, and lets a repeated key
 * overwrite the earlier value; toJson always writes email then otp.
 */
package com.peldenia.rschip_network.entity.network.body.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthByOtpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthByOtpBody>() {
    /**
     * Index 0 is email and 1 is otp in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "otp")

    /**
     * One String adapter serves both fields; the name email only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(AuthByOtpBody)"

    override fun fromJson(reader: JsonReader): AuthByOtpBody {
        var email: String? = null
        var otp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once with the reader's path, so {"email":null,...}
                // fails at $.email before later keys are read.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                1 -> otp = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'otp' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // Missing keys are caught only after the whole object is read, email before otp, so {}
        // reports email.
        return AuthByOtpBody(
            email = email ?: throw JsonDataException("Required value 'email' missing at ${reader.path}"),
            otp = otp ?: throw JsonDataException("Required value 'otp' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthByOtpBody?) {
        if (value_ == null) {
            // A possibly null body must be written through nullSafe(), which writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}

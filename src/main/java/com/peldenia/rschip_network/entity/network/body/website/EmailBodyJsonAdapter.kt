/*
 * Converts EmailBody to and from a JSON object with the single key email. It uses a nullable
 * String adapter fetched once from Moshi and reused by both methods. Reading never fails on a
 * missing or null email: either case gives an EmailBody whose email is null.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "email",
    )

    override fun toString(): String = "GeneratedJsonAdapter(EmailBody)"

    override fun fromJson(reader: JsonReader): EmailBody {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is email and -1 is any other
            // key, whose name and value are both skipped; a repeated email key keeps the last
            // value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EmailBody(
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}

/*
 * Converts HP to and from a JSON object with the keys "percent" and "max_increase". Both values
 * are nullable Long and go through one shared adapter. fromJson reads the object key by key, keeps
 * each known value in a local variable and builds HP once the closing brace is consumed. toJson
 * writes both keys in the same order as options.
 */
package com.peldenia.rschip_network.entity.network.response.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Адаптер JSON для модели лошадиной силы [HP] */
class HPJsonAdapter(moshi: Moshi) : JsonAdapter<HP>() {
      /**
       * selectName returns 0 for "percent" and 1 for "max_increase", and the when branches in
       * fromJson depend on that order.
       */
      private val options: JsonReader.Options =
          JsonReader.Options.of(
              "percent",
              "max_increase" )

      private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, Util.NO_ANNOTATIONS, "percent" )

    /**
     * The capacity fits exactly: 20 characters of "GeneratedJsonAdapter", 2 brackets and 2 for
     * "HP" make 24.
     */
    override fun toString(): String =
          buildString(24) {
                append("GeneratedJsonAdapter")
                append('(')
                append("HP")
                append(')')
          }

    override fun fromJson(reader: JsonReader): HP {
            reader.beginObject()
            // A key absent from the JSON leaves its value null, so {} gives HP(null, null), and a
            // repeated key keeps its last value.
            var percent: Long? = null
            var maxIncrease: Long? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                      0 -> percent = nullableLongAdapter.fromJson(reader)
                      1 -> maxIncrease = nullableLongAdapter.fromJson(reader)
                      -1 -> {
                          // An unmatched name gives -1. Both the name and its value must be
                          // skipped so the next hasNext call lands on the following key.
                          reader.skipName()
                          reader.skipValue()
                      }
                  }
              }
            reader.endObject()
            return HP(
                  percent = percent, maxIncrease = maxIncrease)
      }

    override fun toJson(writer: JsonWriter, value: HP?) {
            // A null value is rejected here, and a wrapper from nullSafe() handles null before
            // this check is reached.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("percent")
            nullableLongAdapter.toJson(writer, value.percent)
            writer.name("max_increase")
            nullableLongAdapter.toJson(writer, value.maxIncrease)
            writer.endObject()
      }
}

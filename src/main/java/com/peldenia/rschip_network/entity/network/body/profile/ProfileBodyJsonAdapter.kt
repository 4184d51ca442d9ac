/*
 * Converts ProfileBody to and from JSON through a nullable Int adapter and a nullable String
 * adapter taken from Moshi. fromJson reads avatar, email and name into locals, clears one mask bit
 * for each key it sees and skips unknown keys. When all three keys are seen it calls the
 * constructor directly. Otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, fills in the absent parameters.
 */
package com.peldenia.rschip_network.entity.network.body.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "email", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "avatar")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<ProfileBody>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileBody").append(')') }

  override fun fromJson(reader: JsonReader): ProfileBody {
    var avatar: Int? = null
    var email: String? = null
    var name: String? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = nullableIntAdapter.fromJson(reader)
          // Every parameter has a default, so each key clears its own bit even when its JSON value
          // is null.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were present.
    if (mask0 == 0xfffffff8.toInt()) {
      // All defaulted parameters were present, so the primary constructor can be used.
      return ProfileBody(
          avatar = avatar,
          email = email,
          name = name
      )
    }
    // With only email present, mask0 is 0xfffffffd, so avatar and name take their null defaults
    // through this constructor.
    val localConstructor: Constructor<ProfileBody> = this.constructorRef
        ?: ProfileBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        avatar,
        email,
        name,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes all three keys in options order, and throws for a null ProfileBody.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableIntAdapter.toJson(writer, value_.avatar)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

/*
 * Converts SessionDto objects to and from JSON with Moshi, and any field may be null or absent.
 * While reading, a bit mask records which keys appeared. If all three appeared, the plain
 * constructor is called. Otherwise the Kotlin default-argument constructor is found by reflection
 * and cached, so absent fields take their declared defaults. Writing always emits all three keys,
 * nulls included.
 */
package com.peldenia.rschip_network.entity.network.response.auth

import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto

class SessionDtoJsonAdapter(
	moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<SessionDto>() {
	/**
	 * Volatile so that a constructor looked up on one thread is visible to others; threads that
	 * race only repeat the lookup.
	 */
	@Volatile
	private var constructorRef: java.lang.reflect.Constructor<SessionDto>? = null

	private val options: com.squareup.moshi.JsonReader.Options =
			com.squareup.moshi.JsonReader.Options.of("is_new_user", "profile", "token")

	private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewUser")

	private val nullableProfileDtoAdapter: com.squareup.moshi.JsonAdapter<ProfileDto?> =
			moshi.adapter(ProfileDto::class.java, emptySet(), "profile")

	private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "token")

	override fun toString(): String = "GeneratedJsonAdapter(SessionDto)"

	override fun fromJson(reader: com.squareup.moshi.JsonReader): SessionDto {
		var isNewUser: Boolean? = null
		var profile: ProfileDto? = null
		var token: String? = null
		// A cleared bit marks a property that was read; set bits fall back to defaults
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					isNewUser = nullableBooleanAdapter.fromJson(reader)
					// Bit 0 tracks is_new_user, bit 1 tracks profile and bit 2 tracks token. A key
					// given as an explicit null still clears its bit.
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					profile = nullableProfileDtoAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					token = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -8 is -1 with its low three bits cleared, meaning all three keys were read. If only
		// token came, mask0 is -1 and not 4, which is -5, and the reflective path runs.
		if (mask0 == -8) {
			return SessionDto(
					isNewUser = isNewUser,
					profile = profile,
					token = token
					)
		}
		// Finds the synthetic constructor that takes the three fields, the mask and a marker. Each
		// set bit in the mask makes it use that field's default.
		val localConstructor: java.lang.reflect.Constructor<SessionDto> = this.constructorRef
				?: SessionDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
						ProfileDto::class.java, String::class.java, Int::class.javaPrimitiveType,
						com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		return localConstructor.newInstance(
				isNewUser,
				profile,
				token,
				mask0,
				null
				)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SessionDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("is_new_user")
		nullableBooleanAdapter.toJson(writer,  value_.isNewUser)
		writer.name("profile")
		nullableProfileDtoAdapter.toJson(writer,  value_.profile)
		writer.name("token")
		nullableStringAdapter.toJson(writer,  value_.token)
		writer.endObject()
	}
}

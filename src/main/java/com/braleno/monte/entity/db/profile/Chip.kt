/*
 * Room entity keyed by id that can also be passed through an Android Parcel. The secondary
 * constructor and writeToParcel must handle fields in the same order. Nullable ints are written as
 * a flag int followed by the value when present, while strings go through writeString, which also
 * carries null.
 */
package com.braleno.monte.entity.db.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Chip(

	@PrimaryKey
	val id: Int? = 0,

	val hardwareFirmware: String?,

	val modification: Int?,

	val name: String?,

	val serialNumber: String?,

	val softwareFirmware: String?,

	val type: String?,

	val mode: String?
) : Parcelable {
	// Nullable ints are stored as a presence flag followed by the value.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	/**
	 * Fields are written in constructor order: id = 5 writes 1 then 5, and id = null writes only
	 * 0, so the reader's flag check consumes exactly the ints that were written.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(hardwareFirmware)
		if (modification == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(modification)
		}
		parcel.writeString(name)
		parcel.writeString(serialNumber)
		parcel.writeString(softwareFirmware)
		parcel.writeString(type)
		parcel.writeString(mode)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so the Parcelable framework finds it when rebuilding a Chip
	 * from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<Chip> {
		override fun createFromParcel(parcel: Parcel): Chip {
			return Chip(parcel)
		}

		/**
		 * Returns an empty array of nulls for the framework to fill.
		 */
		override fun newArray(size: Int): Array<Chip?> {
			return arrayOfNulls(size)
		}
	}
}

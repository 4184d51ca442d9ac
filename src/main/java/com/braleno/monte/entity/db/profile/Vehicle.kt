/*
 * Room entity whose Tire and Modification values are stored as columns of its own table through
 * @Embedded prefixes, and which can also be passed through a Parcel. writeToParcel mirrors the
 * secondary constructor field by field. Nullable ints carry a presence flag and strings are
 * written directly. Nested Tire and Modification objects go through writeParcelable and are read
 * back with their own class loaders.
 */
package com.braleno.monte.entity.db.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.peldenia.rschip_network.entity.network.response.profile.Modification
import com.peldenia.rschip_network.entity.network.response.profile.Tire

@Keep
@Entity
data class Vehicle(

	@PrimaryKey
	val id: Int?,

	@Embedded(prefix = "vehicle_")
	val customTire: Tire?,

	val engineSubtype: String?,

	val engineType: String?,

	@Embedded(prefix = "vehicle_factory_")
	val factoryTire: Tire?,

	val image: Int?,

	@Embedded(prefix = "vehicle_")
	val modification: Modification?,

	val name: String?
) : Parcelable {
	// Nullable ints are stored as a presence flag followed by the value.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readParcelable(Tire::class.java.classLoader),
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable(Tire::class.java.classLoader),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readParcelable(Modification::class.java.classLoader),
		parcel.readString()
	)

	/**
	 * The order must match the parcel constructor exactly; swapping engineSubtype and engineType
	 * here would silently exchange the two strings on read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		// writeParcelable records the object's class with its data so readParcelable can rebuild
		// it, and it also accepts a null tire.
		parcel.writeParcelable(customTire, flags)
		parcel.writeString(engineSubtype)
		parcel.writeString(engineType)
		parcel.writeParcelable(factoryTire, flags)
		// image = 7 becomes the ints 1 and 7, while null becomes a single 0.
		if (image == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(image)
		}
		// Modification takes the same nested Parcelable path as the tires.
		parcel.writeParcelable(modification, flags)
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Vehicle> {
		override fun createFromParcel(parcel: Parcel): Vehicle {
			return Vehicle(parcel)
		}

		override fun newArray(size: Int): Array<Vehicle?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Describes a tire's size read from JSON and lets it travel between Android components inside a
 * Parcel. Each nullable integer is stored as a presence flag followed by its value. Reading and
 * writing must therefore list the fields in the same order: diameter, height, unit, width.
 */
package com.peldenia.rschip_network.entity.network.response.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tire(
    @Json(name = "diameter")
    val diameter: Int?,
    @Json(name = "height")
    val height: Int?,
    @Json(name = "unit")
    val unit: String?,
    @Json(name = "width")
    val width: Int?
) : Parcelable {

    /**
     * The argument expressions run in the order written. Each readInt pair consumes one flag and,
     * when the flag is not 0, one value. For diameter 17 the stream holds 1 then 17, while a null
     * diameter leaves only 0.
     */
    constructor(parcel: Parcel) : this(
        diameter = if (parcel.readInt() == 0) null else parcel.readInt(),
        height = if (parcel.readInt() == 0) null else parcel.readInt(),
        unit = parcel.readString(),
        width = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (diameter != null) {
            parcel.writeInt(1)
            parcel.writeInt(diameter)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(unit)
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tire> {
            override fun createFromParcel(parcel: Parcel): Tire {
                return Tire(parcel)
            }

            override fun newArray(size: Int): Array<Tire?> {
                return arrayOfNulls(size)
            }
        }
    }
}

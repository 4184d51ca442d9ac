/*
 * Carries one named speed range, with its unit, start and end speeds, an optional time in
 * milliseconds and an optional approximate flag, and flattens it to and from an Android Parcel.
 */
package com.braleno.monte.entity.ui.home.timing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SpeedBound(
    val name: String,
    val typeMetric: SpeedMetric,
    var startSpeed: Float,
    var endSpeed: Float,
    var timeMillis: Float?,
    var isApprox: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        typeMetric.writeToParcel(parcel, flags)
        parcel.writeFloat(startSpeed)
        parcel.writeFloat(endSpeed)
        // Each nullable field is written as a marker int first, 0 for null or 1 followed by the
        // value, so the reader can tell a missing value from a zero.
        if (timeMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timeMillis!!)
        }
        if (isApprox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApprox == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpeedBound> {
        override fun createFromParcel(parcel: Parcel): SpeedBound {
            // Fields are read in exactly the order writeToParcel wrote them, and a null name
            // becomes an empty string; for example, markers 1 then 0 give a time but a null
            // isApprox.
            return SpeedBound(
                parcel.readString() ?: "",
                SpeedMetric.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<SpeedBound?> {
            return arrayOfNulls(size)
        }
    }
}

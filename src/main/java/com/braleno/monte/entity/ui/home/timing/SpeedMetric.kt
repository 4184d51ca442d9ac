/*
 * Lists the two speed units, KM_H and MIL_H, that a speed range can use, and parcels each one as
 * its constant name.
 */
package com.braleno.monte.entity.ui.home.timing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class SpeedMetric: Parcelable {
    KM_H,
    MIL_H;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SpeedMetric> {
        override fun createFromParcel(parcel: Parcel): SpeedMetric {
            // A null string falls back to KM_H, while a name that is not a constant makes valueOf
            // throw.
            return valueOf(parcel.readString() ?: "KM_H")
        }

        override fun newArray(size: Int): Array<SpeedMetric?> {
            return arrayOfNulls(size)
        }
    }
}

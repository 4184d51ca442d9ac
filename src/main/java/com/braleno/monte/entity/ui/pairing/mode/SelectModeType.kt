/*
 * Lists the selectable modes, each paired with a short string value, and parcels a mode by its
 * constant name rather than by that value.
 */
package com.braleno.monte.entity.ui.pairing.mode

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class SelectModeType(val value: String) : Parcelable {
    RACE("spp"),
    RACE2("sppp"),
    RACE_MAX("sppx"),
    MIX("spt"),
    STOCK("stc"),
    ECONOMY("eco"),
    ECONOMY2("ecop"),
    ECONOMY_MAX("ecox");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SelectModeType> {
        override fun createFromParcel(parcel: Parcel): SelectModeType {
            // Reading goes through valueOf on the name, so a null string yields RACE and a name
            // not among the constants throws.
            return valueOf(parcel.readString() ?: "RACE")
        }

        override fun newArray(size: Int): Array<SelectModeType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the hp, id, model, nm and title fields of a JSON object, all nullable, and makes the class
 * Parcelable by writing each field to a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: hp, id, model, nm, then title. @Keep tells the shrinker to
 * retain the class.
 */
package com.peldenia.rschip_network.entity.network.response.catalog.deprecated

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ModificationDeprecated(
    @Json(name = "hp")
    val hp: Int?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "model")
    val model: Int?,

    @Json(name = "nm")
    val nm: Int?,

    @Json(name = "title")
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Each nullable Int is preceded by a flag: 0 for null, 1 for a present value
        if (hp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hp)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(model)
        }
        if (nm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nm)
        }
        // writeString accepts null, and readString returns it, so title needs no separate flag.
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModificationDeprecated> = Creator()
    }

    class Creator : Parcelable.Creator<ModificationDeprecated> {
        override fun createFromParcel(parcel: android.os.Parcel): ModificationDeprecated {
            // Named arguments are evaluated in written order, so each field reads its flag and
            // then its value. For example, hp=null and id=7 appear in the parcel as 0, 1, 7, with
            // the ints for model and nm following.
            return ModificationDeprecated(
                hp = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                model = if (parcel.readInt() == 0) null else parcel.readInt(),
                nm = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<ModificationDeprecated?> {
            return arrayOfNulls(size)
        }
    }
}

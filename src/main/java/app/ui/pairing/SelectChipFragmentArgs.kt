/*
 * Holds the pairing screen's navigation arguments, an optional array of Bluetooth devices and an
 * optional Chip, and rebuilds them from a Bundle. fromBundle reads each key only when present and
 * leaves that field null otherwise. equals and hashCode are written out by hand.
 */
package app.ui.pairing

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braleno.monte.entity.db.profile.Chip
import java.io.Serializable

data class SelectChipFragmentArgs(
    val devicesList: Array<BluetoothDevice>?,
    val demoChip: Chip?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectChipFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the BluetoothDevice and Chip
            // classes.
            bundle.classLoader = SelectChipFragmentArgs::class.java.classLoader
            val __devicesList : Array<BluetoothDevice>?
            val __parcelableArray = if (bundle.containsKey("devicesList")) bundle.getParcelableArray("devicesList") else null
            if (__parcelableArray != null) {
                val __array = ArrayList<BluetoothDevice>(__parcelableArray.size)
                for (__parcel in __parcelableArray) {
                    // Each element is cast, so any other Parcelable in the array throws
                    // ClassCastException.
                    __array.add((__parcel as BluetoothDevice))
                }
                // Copying into a typed array turns the Parcelable array into the declared element
                // type.
                __devicesList = __array.toTypedArray()
            } else {
                __devicesList = null
            }
            val __demoChip : Chip?
            if (bundle.containsKey("demoChip")) {
                @Suppress("DEPRECATION")
                if (Parcelable::class.java.isAssignableFrom(Chip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Chip::class.java)) {
                    __demoChip = bundle.get("demoChip") as Chip?
                } else {
                    throw UnsupportedOperationException(Chip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __demoChip = null
            }
            return SelectChipFragmentArgs(__devicesList, __demoChip)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SelectChipFragmentArgs

        if (devicesList != other.devicesList) return false
        if (demoChip != other.demoChip) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the devices element by element and gives 0 for a null array.
        var result = devicesList.contentHashCode()
        // A null chip adds 0, so a null array with a null chip hashes to 0.
        result = 31 * result + demoChip?.hashCode().hashCode()

        return result
    }
}

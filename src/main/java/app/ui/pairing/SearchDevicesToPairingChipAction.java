/*
 * Navigation directions that carry a Bluetooth device and a demo chip. getArguments packs both
 * into a Bundle under "bluetoothDevice" and "demoChip". equals, hashCode and toString all work
 * from these two fields, so two instances holding equal values are interchangeable as keys.
 */
package app.ui.pairing;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.entity.db.profile.Chip;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class SearchDevicesToPairingChipAction implements NavDirections {
    public final BluetoothDevice bluetoothDevice;
    public final Chip demoChip;

    public SearchDevicesToPairingChipAction(BluetoothDevice bluetoothDevice, Chip chip) {
        this.bluetoothDevice = bluetoothDevice;
        this.demoChip = chip;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // Fixed action id that navigation resolves from the current destination's graph.
        return 2131296324;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // BluetoothDevice implements Parcelable, so this branch is taken; a type that was neither
        // Parcelable nor Serializable would be left out of the bundle with no error.
        if (Parcelable.class.isAssignableFrom(BluetoothDevice.class)) {
            bundle.putParcelable("bluetoothDevice", this.bluetoothDevice);
        } else if (Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
            bundle.putSerializable("bluetoothDevice", (Serializable) (Object) this.bluetoothDevice);
        }
        // The branch depends on the Chip type at run time; if it is neither, "demoChip" is absent
        // and the receiving side finds no such key.
        if (Parcelable.class.isAssignableFrom(Chip.class)) {
            bundle.putParcelable("demoChip", this.demoChip);
        } else if (Serializable.class.isAssignableFrom(Chip.class)) {
            bundle.putSerializable("demoChip", (Serializable) (Object) this.demoChip);
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchDevicesToPairingChipAction)) {
            return false;
        }
        SearchDevicesToPairingChipAction searchDevicesToPairingChipAction = (SearchDevicesToPairingChipAction) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances with both fields null
        // compare equal.
        if (!Intrinsics.areEqual(this.bluetoothDevice, searchDevicesToPairingChipAction.bluetoothDevice)) {
            return false;
        }
        return Intrinsics.areEqual(this.demoChip, searchDevicesToPairingChipAction.demoChip);
    }

    public final int hashCode() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        int i = 0;
        // Computes 31 * hash(device) + hash(chip), with null counting as 0; for example, a device
        // hash of 2 with a null chip gives 62.
        int hashCode = (bluetoothDevice == null ? 0 : bluetoothDevice.hashCode()) * 31;
        Chip chip = this.demoChip;
        if (chip != null) {
            i = chip.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The label differs from the class name, so anything matching on this text must use it as
        // written.
        return "ActionSearchDevicesToPairingChip(bluetoothDevice=" + this.bluetoothDevice + ", demoChip=" + this.demoChip + ")";
    }
}

/*
 * Directions from chip selection to the pairing-chip destination, carrying a Bluetooth device and
 * a demo chip. getArguments puts both under "bluetoothDevice" and "demoChip". Equality, hashing
 * and the text form depend only on these two fields, so equal field values mean equal actions.
 */
package app.ui.pairing;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.entity.db.profile.Chip;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class SelectChipToPairingChipAction implements NavDirections {
    public final BluetoothDevice bluetoothDevice;
    public final Chip demoChip;

    public SelectChipToPairingChipAction(BluetoothDevice bluetoothDevice, Chip chip) {
        this.bluetoothDevice = bluetoothDevice;
        this.demoChip = chip;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // Constant action id that navigate looks up from the current destination; it differs from
        // the search-screen action's id.
        return 2131296326;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Since BluetoothDevice is Parcelable, it is stored as a parcelable; a field type that
        // fits neither check would be skipped silently.
        if (Parcelable.class.isAssignableFrom(BluetoothDevice.class)) {
            bundle.putParcelable("bluetoothDevice", this.bluetoothDevice);
        } else if (Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
            bundle.putSerializable("bluetoothDevice", (Serializable) (Object) this.bluetoothDevice);
        }
        // Which branch runs depends on the Chip type; if it fits neither, the bundle has no
        // "demoChip" entry at all.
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
        if (!(obj instanceof SelectChipToPairingChipAction)) {
            return false;
        }
        SelectChipToPairingChipAction selectChipToPairingChipAction = (SelectChipToPairingChipAction) obj;
        // Null-aware comparison: a null device equals only another null device.
        if (!Intrinsics.areEqual(this.bluetoothDevice, selectChipToPairingChipAction.bluetoothDevice)) {
            return false;
        }
        return Intrinsics.areEqual(this.demoChip, selectChipToPairingChipAction.demoChip);
    }

    public final int hashCode() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        int i = 0;
        // Combines the hashes as 31 * hash(device) + hash(chip), with null as 0; for example, a
        // device hash of 3 and a chip hash of 5 give 98.
        int hashCode = (bluetoothDevice == null ? 0 : bluetoothDevice.hashCode()) * 31;
        Chip chip = this.demoChip;
        if (chip != null) {
            i = chip.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "ActionSelectChipToPairingChip(bluetoothDevice=" + this.bluetoothDevice + ", demoChip=" + this.demoChip + ")";
    }
}

/*
 * Navigation arguments for the pairing chip screen: an optional Bluetooth device and an optional
 * demo chip, and either may be null. fromBundle reads both keys from a Bundle and leaves a field
 * null when its key is absent. equals, hashCode and toString make instances compare, hash and
 * print by those two values alone.
 */
package pairing.connecting;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.entity.db.profile.Chip;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PairingChipFragmentArgs implements NavArgs {
    public final BluetoothDevice bluetoothDevice;
    public final Chip demoChip;

    public PairingChipFragmentArgs(BluetoothDevice bluetoothDevice, Chip chip) {
        this.bluetoothDevice = bluetoothDevice;
        this.demoChip = chip;
    }

    public static final PairingChipFragmentArgs fromBundle(Bundle bundle) {
        BluetoothDevice bluetoothDevice;
        Chip chip;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that Parcelable values in the bundle can be
        // unmarshalled into these classes.
        bundle.setClassLoader(PairingChipFragmentArgs.class.getClassLoader()); 

        if (bundle.containsKey("bluetoothDevice")) {
            // This check on the declared class runs only when the key is present, and it throws
            // instead of reading if the type is neither Parcelable nor Serializable. A key that is
            // present but maps to null also yields null.
            if (Parcelable.class.isAssignableFrom(BluetoothDevice.class) || Serializable.class.isAssignableFrom(BluetoothDevice.class)) {
                // The cast throws ClassCastException if the key holds a value of some other type.
                bluetoothDevice = (BluetoothDevice) bundle.get("bluetoothDevice");
            } else {
                throw new UnsupportedOperationException(BluetoothDevice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bluetoothDevice = null;
        }

        if (bundle.containsKey("demoChip")) {
            if (Parcelable.class.isAssignableFrom(Chip.class) || Serializable.class.isAssignableFrom(Chip.class)) {
                chip = (Chip) bundle.get("demoChip");
            } else {
                throw new UnsupportedOperationException(Chip.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            chip = null;
        }

        return new PairingChipFragmentArgs(bluetoothDevice, chip);
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingChipFragmentArgs)) {
            return false;
        }
        PairingChipFragmentArgs pairingChipFragmentArgs = (PairingChipFragmentArgs) obj;

        if (!Intrinsics.areEqual(this.bluetoothDevice, pairingChipFragmentArgs.bluetoothDevice)) {
            return false;
        }
        return Intrinsics.areEqual(this.demoChip, pairingChipFragmentArgs.demoChip);
    }

    @Override 
    public int hashCode() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        // Example: a device hash h1 and a chip hash h2 give h1*31 + h2, with int overflow
        // wrapping. A null field contributes 0, so arguments with both fields null hash to 0.
        int hashCode = (bluetoothDevice == null ? 0 : bluetoothDevice.hashCode()) * 31;
        Chip chip = this.demoChip;
        return hashCode + (chip != null ? chip.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PairingChipFragmentArgs(bluetoothDevice=" + this.bluetoothDevice + ", demoChip=" + this.demoChip + ")";
    }
}

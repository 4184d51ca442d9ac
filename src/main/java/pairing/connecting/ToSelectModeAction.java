/*
 * Navigation directions for the pairing-chip-to-select-mode action. They pack the chip name and
 * demo flag into a new Bundle under the keys chipName and isDemoChip, and instances compare, hash
 * and print by those two values.
 */
package pairing.connecting;

import android.os.Bundle;

import com.braleno.monte.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ToSelectModeAction implements NavDirections {
    public final String chipName;
    public final boolean isDemoChip;

    public ToSelectModeAction(String str, boolean z) {
        this.chipName = str;
        this.isDemoChip = z;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDemoChip", this.isDemoChip);
        // A null chipName is still stored under its key, so the key is present in every bundle
        // this method builds.
        bundle.putString("chipName", this.chipName);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.pairing_chip_to_select_mode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToSelectModeAction)) {
            return false;
        }
        ToSelectModeAction toSelectModeAction = (ToSelectModeAction) obj;
        return Intrinsics.areEqual(this.chipName, toSelectModeAction.chipName) && this.isDemoChip == toSelectModeAction.isDemoChip;
    }

    public final int hashCode() {
        String str = this.chipName;
        // Example: a null chipName with isDemoChip true gives 0*31 + 1 = 1. The flag only ever
        // adds 0 or 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + (this.isDemoChip ? 1 : 0);
    }

    public final String toString() {
        // The printed label is ToSelectMode, not the class name, which matters to anything that
        // matches on this text.
        return "ToSelectMode(chipName=" + this.chipName + ", isDemoChip=" + this.isDemoChip + ")";
    }
}

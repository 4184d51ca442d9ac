/*
 * Holds the chipName and isDemoChip navigation arguments and rebuilds them from a Bundle.
 * Equality, hash and text form are all taken over both fields.
 */
package ui.pairing.mode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SelectYourModeFragmentArgs implements NavArgs {

    public final String chipName;
    public final boolean isDemoChip;

    public SelectYourModeFragmentArgs(String str, boolean isDemoChip) {
        this.chipName = str;
        this.isDemoChip = isDemoChip;
    }

    /**
     * chipName is required and isDemoChip optional; the flag is read first, so a bundle with no
     * chipName still fails even when the flag is present.
     */
    public static final SelectYourModeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Lets the bundle resolve any stored classes with this class's loader when it unparcels.
        bundle.setClassLoader(SelectYourModeFragmentArgs.class.getClassLoader());
        // A missing flag reads as false.
        boolean isDemoChip = bundle.containsKey("isDemoChip") ? bundle.getBoolean("isDemoChip") : false;
        if (!bundle.containsKey("chipName")) {
            throw new IllegalArgumentException("Required argument \"chipName\" is missing and does not have an android:defaultValue");
        }
        // The key exists here, but its mapped value may still be null, giving a null chipName.
        String string = bundle.getString("chipName");
        return new SelectYourModeFragmentArgs(string, isDemoChip);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectYourModeFragmentArgs)) {
            return false;
        }
        SelectYourModeFragmentArgs selectYourModeFragmentArgs = (SelectYourModeFragmentArgs) obj;
        // areEqual treats two null names as equal.
        return Intrinsics.areEqual(this.chipName, selectYourModeFragmentArgs.chipName) && this.isDemoChip == selectYourModeFragmentArgs.isDemoChip;
    }

    public int hashCode() {
        String str = this.chipName;
        // Example: chipName null and isDemoChip true give 0 * 31 + 1 = 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + (this.isDemoChip ? 1 : 0);
    }

    public String toString() {
        return "SelectYourModeFragmentArgs(chipName=" + this.chipName + ", isDemoChip=" + this.isDemoChip + ')';
    }
}

/*
 * Describes navigation along the to_calibration action, carrying the selected mode type and the
 * demo flag. Each call to getArguments packs both into a new Bundle under the keys selectModeType
 * and isDemoChip. The value methods compare, hash and print both fields.
 */
package ui.pairing.mode;

import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.R;
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ToCalibrationAction implements NavDirections {
    public final SelectModeType selectModeType;
    public final boolean isDemoChip;

    public ToCalibrationAction(SelectModeType selectModeType, boolean isDemoChip) {
        this.selectModeType = selectModeType;
        this.isDemoChip = isDemoChip;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCalibrationAction)) {
            return false;
        }
        ToCalibrationAction toCalibrationAction = (ToCalibrationAction) obj;
        // The mode is compared by reference.
        return this.selectModeType == toCalibrationAction.selectModeType && this.isDemoChip == toCalibrationAction.isDemoChip;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The checks test the class, not the value, so a null selectModeType is still stored, as
        // null, in the chosen branch. Parcelable is tried first; an enum type lands in the
        // Serializable branch, since every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(SelectModeType.class)) {
            SelectModeType selectModeType = this.selectModeType;
            bundle.putParcelable("selectModeType", selectModeType);
        } else if (Serializable.class.isAssignableFrom(SelectModeType.class)) {
            bundle.putSerializable("selectModeType", this.selectModeType);
        } else {
            // Reached only when SelectModeType is neither Parcelable nor Serializable, in which
            // case every call fails.
            throw new UnsupportedOperationException(SelectModeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putBoolean("isDemoChip", this.isDemoChip);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.to_calibration;
    }

    public int hashCode() {
        SelectModeType selectModeType = this.selectModeType;
        // Example: a null mode with isDemoChip false hashes to 0 * 31 + 0 = 0.
        return ((selectModeType == null ? 0 : selectModeType.hashCode()) * 31) + (this.isDemoChip ? 1 : 0);
    }

    public String toString() {
        return "ToCalibration(selectModeType=" + this.selectModeType + ", isDemoChip=" + this.isDemoChip + ')';
    }
}

/*
 * One checked-change listener serves four kinds of target, chosen by the kind code given at
 * construction: 0 keeps a ChipGroup's recorded selection in step with its chips, 1 forwards to a
 * CheckBoxPreference, 2 to a SwitchPreference, and any other value to a SwitchPreferenceCompat.
 * The target is cast on every callback, so kind and target must agree or a ClassCastException is
 * thrown.
 */
package chip;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ChipGroup group = (ChipGroup) this.target;
                // While the group's protectFromCheckedChange flag is set, checkedId and chip
                // states are left untouched.
                if (group.protectFromCheckedChange) {
                    return;
                }
                // With a required selection, the last checked chip cannot be unchecked
                if (group.getCheckedChipIds().isEmpty() && group.selectionRequired) {
                    // Rechecking the chip and recording its id undoes the uncheck, e.g. with
                    // selection required and chip 7 the only one checked, unchecking it puts it
                    // back and leaves checkedId at 7.
                    group.setCheckedStateForView(compoundButton.getId(), true);
                    group.checkedId = compoundButton.getId();
                    return;
                }
                int id = compoundButton.getId();
                if (isChecked) {
                    int checkedId = group.checkedId;
                    // In single-selection mode the previously checked chip is unchecked first,
                    // e.g. checkedId 3 and chip 5 checked: chip 3 is cleared, then checkedId
                    // becomes 5; with multiple selection chip 3 stays checked.
                    if (checkedId != -1 && checkedId != id) {
                        if (group.singleSelection) {
                            group.setCheckedStateForView(checkedId, false);
                        }
                    }
                    ChipGroup.updateCheckedId(group, id);
                    return;
                }
                // Unchecking resets checkedId to -1 only if it pointed at this chip; unchecking
                // some other chip leaves the recorded id alone.
                if (group.checkedId == id) {
                    ChipGroup.updateCheckedId(group, -1);
                    return;
                }
                return;
            case 1:
                CheckBoxPreference checkboxPreference = (CheckBoxPreference) this.target;
                // getClass() serves only as an explicit null check on the target before the call.
                checkboxPreference.getClass();
                checkboxPreference.handleCheckedChange(isChecked);
                return;
            case 2:
                SwitchPreference switchPreference = (SwitchPreference) this.target;
                switchPreference.getClass();
                switchPreference.handleCheckedChange(isChecked);
                return;
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) this.target;
                switchPreferenceCompat.handleCheckedChange(isChecked);
                return;
        }
    }
}

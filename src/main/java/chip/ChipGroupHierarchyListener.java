/*
 * A hierarchy listener for a ChipGroup that hooks chips into the group's checked-state tracking as
 * they are added and unhooks them as they are removed. Only direct Chip children of this group are
 * handled; every add and remove event is then passed on to the optional listener in
 * hierarchyChangeListener, whatever the child.
 */
package chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import compat.ViewCompat;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Optional delegate; when null, events end after the group's own handling.
     */
    public ViewGroup.OnHierarchyChangeListener hierarchyChangeListener;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // Chips need an id so the group can track their checked state
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            Chip chip = (Chip) child;
            // A chip added already checked is registered with the group through check before its
            // listener is attached.
            if (chip.isChecked()) {
                ((ChipGroup) parent).check(chip.getId());
            }
            // From here on, checkedStateTracker receives this chip's check changes.
            chip.setOnCheckedChangeListenerInternal(chipGroup.checkedStateTracker);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.hierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            ((Chip) child).setOnCheckedChangeListenerInternal(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.hierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}

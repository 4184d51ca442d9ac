/*
 * Click handler for the three section headers of the language sheet, where each click toggles one
 * section's flag and clears the flags of the other two. Kind 0 works on the language section
 * through dirty, kind 1 on speed and distance through expanded, and any other value on speed
 * limitation through initialized. The flag's old value is passed to updateListVisibility before it
 * is flipped.
 */
package app.ui.listeners;

import android.view.View;

import app.language.SettingsSection;

import com.braleno.monte.ui.common.widget.BottomSheetLanguage;

public final class LanguageSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetLanguage sheet;

    public LanguageSheetClickListener(BottomSheetLanguage sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetLanguage sheet = this.sheet;
        switch (kind) {
            case 0:
                sheet.updateListVisibility(SettingsSection.LANGUAGE, sheet.dirty);
                sheet.dirty = !sheet.dirty;
                sheet.expanded = false;
                sheet.initialized = false;
                return;
            case 1:
                sheet.updateListVisibility(SettingsSection.SPEED_AND_DISTANCE, sheet.expanded);
                sheet.dirty = false;
                sheet.expanded = !sheet.expanded;
                sheet.initialized = false;
                return;
            default:
                sheet.updateListVisibility(SettingsSection.SPEED_LIMITATION, sheet.initialized);
                sheet.dirty = false;
                sheet.expanded = false;
                sheet.initialized = !sheet.initialized;
                return;
        }
    }
}

package app.ui.listeners;

import core.UnitValue;

import app.functional.UnaryFunction;

import app.language.SettingsSection;

import com.braleno.monte.ui.common.widget.BottomSheetLanguage;

import internal.Lambda;

/**
 * Forwards a picked sub-item index to the sheet's click handler, tagged with the section chosen by
 * kind: 0 language, 1 speed and distance, any other value speed limitation.
 */
public final class LanguageSheetSelectionFunction extends Lambda implements UnaryFunction {
    public final int kind;
    public final BottomSheetLanguage sheet;

    public LanguageSheetSelectionFunction(BottomSheetLanguage sheet, int kind) {
        super(1);
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument must be a Number; anything else throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue, SettingsSection.LANGUAGE);
                return UnitValue.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue2, SettingsSection.SPEED_AND_DISTANCE);
                return UnitValue.INSTANCE;
            default:
                int intValue3 = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue3, SettingsSection.SPEED_LIMITATION);
                return UnitValue.INSTANCE;
        }
    }
}

package app.ui.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.language.SettingsSection;

import com.braleno.monte.ui.common.widget.BottomSheetLanguage;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards the index of a picked sub-item (the item itself is not used) to the sheet's click
 * handler, tagged with the section chosen by kind: 0 language, 1 speed and distance, any other
 * value speed limitation.
 */
public final class LanguageSheetSelectionFunction extends Lambda<Unit> implements Function2<Object, Integer, Unit> {
    public final int kind;
    public final BottomSheetLanguage sheet;

    public LanguageSheetSelectionFunction(BottomSheetLanguage sheet, int kind) {
        super(2);
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke(Object item, Integer obj) {
        switch (kind) {
            case 0:
                // The argument must be a Number; anything else throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue, SettingsSection.LANGUAGE);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue2, SettingsSection.SPEED_AND_DISTANCE);
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Number) obj).intValue();
                this.sheet.getClickSubItem().invoke(intValue3, SettingsSection.SPEED_LIMITATION);
                return Unit.INSTANCE;
        }
    }
}

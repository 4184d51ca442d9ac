/*
 * A font-loading callback that serves two kinds of target by type: 0 refreshes a Chip once its
 * font is applied, and any other value marks a TextMeasurer dirty and notifies its listener. Both
 * callbacks cast target when they run, so type and target must match.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.TextFontCallback;

import measure.TextMeasureListener;
import measure.TextMeasurer;

public final class FontCallback extends TextFontCallback {

    public final int type;
    public final Object target;

    public FontCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.type) {
            case 0:
                // For a chip target, state changes are ignored.
                return;
            default:
                TextMeasurer animationController = (TextMeasurer) this.target;
                animationController.dirty = true;
                // If listenerRef yields null, only the dirty flag is set.
                TextMeasureListener callback = (TextMeasureListener) animationController.listenerRef.get();
                if (callback != null) {
                    callback.onTextChanged();
                }
                return;
        }
    }

    @Override
    public final void onFontApplied(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable drawable = chip.chipDrawable;
                // Setting the text again, taken from the drawable when it draws the text itself,
                // then requesting layout and redraw lets the chip pick up the new typeface.
                chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font applied synchronously is skipped; only asynchronous arrivals mark the
                // measurer dirty and notify.
                if (synchronous) {
                    return;
                }
                TextMeasurer animationController = (TextMeasurer) this.target;
                animationController.dirty = true;
                TextMeasureListener callback = (TextMeasureListener) animationController.listenerRef.get();
                if (callback != null) {
                    callback.onTextChanged();
                }
                return;
        }
    }
}

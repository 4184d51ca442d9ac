/*
 * Wraps a Material font callback so that a font arriving later is first applied to a given
 * TextPaint and then reported to the wrapped callback; applyFont creates it when no cached font is
 * available.
 */
package font;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintTypefaceCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint is left untouched and keeps the fallback typeface that applyFont
        // set earlier.
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}

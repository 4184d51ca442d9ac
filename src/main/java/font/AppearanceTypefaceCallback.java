/*
 * Bridges the asynchronous font load started by TextAppearance.loadFontAsync to a Material font
 * callback, recording the outcome on the appearance before forwarding it.
 */
package font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class AppearanceTypefaceCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public AppearanceTypefaceCallback(TextAppearance textAppearance, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Marking loaded on failure stops later loadTypeface calls from retrying; they return the
        // fallback typeface already resolved.
        this.appearance.loaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.loaded = true;
        // false marks this result as delivered through the asynchronous path.
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}

/*
 * Receives a font load result for the CollapsingTextHelper reached through the dispatcher's target
 * and swaps the helper's typeface, recalculating only on a change. The cancelled flag lets another
 * callback's handler silence this one.
 */
package font;

import android.graphics.Typeface;

import app.compat.Dispatcher;

import typeface.FontCallback;

import widget.CollapsingTextHelper;

public final class TypefaceCallback extends FontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final Dispatcher holder;

    public TypefaceCallback(Dispatcher dispatcher, Typeface typeface) {
        this.typeface = typeface;
        this.holder = dispatcher;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        CollapsingTextHelper tempHelper = (CollapsingTextHelper) this.holder.target;
        // Marks the helper's pending callback as cancelled, so a result it receives afterwards is
        // ignored.
        if (tempHelper.pendingCallback != null) {
            tempHelper.pendingCallback.cancelled = true;
        }
        // On failure the fallback typeface given at construction is applied instead.
        if ((tempHelper.typeface != this.typeface)) {
            tempHelper.typeface = this.typeface;
            tempHelper.recalculate();
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (this.cancelled) {
            return;
        }
        CollapsingTextHelper tempHelper = (CollapsingTextHelper) this.holder.target;
        if (tempHelper.pendingCallback != null) {
            tempHelper.pendingCallback.cancelled = true;
        }
        // Identity comparison: the same Typeface object causes no recalculation.
        if ((tempHelper.typeface != typeface)) {
            tempHelper.typeface = typeface;
            tempHelper.recalculate();
        }
    }
}

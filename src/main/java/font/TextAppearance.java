/*
 * Reads a text appearance style once into fields and applies them to a TextPaint: typeface, style
 * faking, size, letter spacing, text color and shadow. A typeface comes from one of three sources
 * in order. First is a font resource already in the ResourcesCompat cache, loaded synchronously.
 * Next is a family name or a built-in family used as an immediate fallback. Last is an
 * asynchronous font load whose result reaches the paint and the caller's callback later. The
 * loaded flag is shared state marking that no further font load is tried.
 */
package font;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {
    public final int fontFamilyIndex;
    /**
     * Set once a load succeeded, failed or was not needed; loadTypeface then returns typeface as
     * is.
     */
    public boolean loaded = false;
    public Typeface typeface;
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int fontResId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        super();
        TypedArray arr = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        // Attributes are read by position in the TextAppearance styleable; missing values fall
        // back to size 0, no colors and zero shadow offsets.
        this.textSize = arr.getDimension(0, 0f);
        this.textColor = MaterialResources.getColorStateList(context, arr, 3);
        MaterialResources.getColorStateList(context, arr, 4);
        MaterialResources.getColorStateList(context, arr, 5);
        this.textStyle = arr.getInt(2, 0);
        // Default 1 maps to SANS_SERIF in resolveTypeface when no family name is given.
        this.fontFamilyIndex = arr.getInt(1, 1);
        // fontFamily wins over android:fontFamily (10) when present. The resource id and the
        // family name are both read from the chosen index.
        int ff_id = 10;
        if (arr.hasValue(R.styleable.TextAppearance_fontFamily)) {
            ff_id = R.styleable.TextAppearance_fontFamily;
        }
        this.fontResId = arr.getResourceId(ff_id, 0);
        this.fontFamilyName = arr.getString(ff_id);
        arr.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, arr, 6);
        this.shadowDx = arr.getFloat(7, 0f);
        this.shadowDy = arr.getFloat(8, 0f);
        this.shadowRadius = arr.getFloat(9, 0f);
        arr.recycle();
        arr = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = arr.hasValue(0);
        this.letterSpacing = arr.getFloat(0, 0f);
        arr.recycle();
    }

    public final void resolveTypeface() {
        // A typeface already set, from a font resource or an earlier call, is kept; the family
        // name is tried only when none exists.
        if ((this.typeface == null) && (this.fontFamilyName != null)) {
            this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
        }
        if ((this.typeface != null)) {
            return;
        }
        // Example: no family name, index 2 and textStyle 1 give Typeface.create(SERIF, 1), a bold
        // serif.
        switch (this.fontFamilyIndex) {
            case 1: {
                this.typeface = Typeface.SANS_SERIF;
                break;
            }
            case 2: {
                this.typeface = Typeface.SERIF;
                break;
            }
            case 3: {
                this.typeface = Typeface.MONOSPACE;
                break;
            }
            default: {
                this.typeface = Typeface.DEFAULT;
                break;
            }
        }
        this.typeface = Typeface.create(this.typeface, this.textStyle);
    }

    public final Typeface loadTypeface(Context context) {
        if (this.loaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontResId);
                if ((this.typeface != null)) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                // falls back to the typeface resolved below
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        this.resolveTypeface();
        this.loaded = true;
        return this.typeface;
    }

    public final void loadFontAsync(Context context, TextAppearanceFontCallback callback) {
        // A cached font is loaded synchronously, which sets loaded and leads to an immediate
        // callback; otherwise the fallback is resolved first so it is in place while the async
        // load runs.
        if (this.hasFontResource(context)) {
            this.loadTypeface(context);
        } else {
            this.resolveTypeface();
        }
        int i = this.fontResId;
        // No font resource means nothing to wait for: the fallback is final and reported
        // synchronously.
        if ((i == 0)) {
            this.loaded = true;
        }
        if (this.loaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new AppearanceTypefaceCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context cannot load the font, so the failure is reported through
                // the callback rather than thrown.
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, i, fontCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // Both failure paths set loaded, so a later call reports the fallback instead of
            // retrying.
            this.loaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.loaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        // Only a font already in the ResourcesCompat cache counts; an uncached resource returns
        // false and takes the asynchronous path.
        if ((this.fontResId != 0)) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, this.fontResId);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        int shadow = 0;
        this.applyFont(context, paint, callback);
        final int[] drawableState = paint.drawableState;
        // The color is picked for the paint's current drawable state, defaulting to opaque black
        // when the style has none.
        paint.setColor((this.textColor != null) ? this.textColor.getColorForState(drawableState, this.textColor.getDefaultColor()) : 0xFF000000);
        if (this.shadowColor != null) {
            shadow = this.shadowColor.getColorForState(drawableState, this.shadowColor.getDefaultColor());
        }
        // With no shadow color the shadow color is 0, fully transparent, so no shadow shows
        // whatever the offsets.
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        if (this.hasFontResource(context)) {
            this.applyTypefaceToPaint(paint, this.loadTypeface(context));
        } else {
            this.resolveTypeface();
            // The fallback goes on the paint now; the async load replaces it through
            // PaintTypefaceCallback when the font arrives.
            this.applyTypefaceToPaint(paint, this.typeface);
            this.loadFontAsync(context, new PaintTypefaceCallback(this, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        // style bits requested but missing from the typeface are faked
        int style = (~typeface.getStyle() & this.textStyle);
        // Example: textStyle 3 (bold italic) on a bold-only typeface gives ~1 & 3 = 2, so no fake
        // bold but a -0.25 skew for italic.
        paint.setFakeBoldText((style & 1) != 0);
        paint.setTextSkewX((style & 2) != 0 ? -0.25f : 0f);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}

/*
 * Returns a context themed by an overlay named in a view's attributes, or the given context when
 * no overlay applies. The overlay id is resolved using the default style attribute and resource.
 * If it is nonzero and the context is not already a wrapper with that same theme, a
 * ContextThemeWrapper is made, and a theme from the view's attributes is applied on top of it.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
    public static final int[] themeAttrs = new int[]{ android.R.attr.theme, 2130904055 };
    public static final int[] styleAttrs = new int[]{ 2130903703 };

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int overlayId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        // Checking the wrapper's theme id keeps a context from being wrapped again with the
        // overlay it already carries.
        boolean alreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId != 0 && !alreadyThemed) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
            // The theme attributes are read from the original context, not the wrapper
            typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int themeId = typedArray.getResourceId(0, 0);
            int fallbackThemeId = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // android:theme wins; the second attribute is used only when the first resolves to 0.
            if (themeId == 0) {
                themeId = fallbackThemeId;
            }
            if (themeId != 0) {
                // force=true lets the style's values replace ones the overlay already set.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}

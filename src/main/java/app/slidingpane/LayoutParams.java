/*
 * Per-child layout parameters for a sliding pane: margins from the superclass plus weight,
 * slideable and dimWhenOffset fields, with constructors mirroring those of MarginLayoutParams.
 */
package app.slidingpane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int[] ATTRS = {android.R.attr.layout_weight};

    public boolean dimWhenOffset;
    public boolean slideable;
    /**
     * None of the constructors sets this, so it stays 0 until assigned elsewhere.
     */
    public float weight;

    public LayoutParams(int i, int i2) {
        super(i, i2);
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}

/*
 * Keeps a view at a wanted offset from its laid-out position by moving it only by the difference
 * from where it now stands.
 */
package offset;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Moves a view by a stored offset from the position its layout gave it (used by ViewOffsetBehavior).
 */
public final class ViewOffsetHelper {
    public View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    /** Shifts the view so it stands offsetTop/offsetLeft away from its laid-out position. */
    public final void applyOffsets() {
        // For example, layoutTop 100, a current top of 110 and offsetTop 30 move the view by 20,
        // so its top becomes 130.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }
}

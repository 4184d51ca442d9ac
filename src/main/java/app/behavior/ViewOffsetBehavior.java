/*
 * Lets the parent lay out a CoordinatorLayout child, then records the child's laid-out top and
 * left in a helper and reapplies the helper's stored offsets, so the child keeps its shift across
 * layouts. A nonzero pendingOffset is applied as the top offset during the next layout and then
 * reset to zero.
 */
package app.behavior;

import offset.ViewOffsetHelper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {

    public ViewOffsetHelper offsetHelper;
    public int pendingOffset;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child,
            int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // The helper is created on the first layout and bound to that child; later layouts keep
        // using the view it was bound to.
        if (offsetHelper == null) {
            ViewOffsetHelper helper = new ViewOffsetHelper();
            helper.view = child;
            offsetHelper = helper;
        }
        View view = (View) offsetHelper.view;
        // Must come after layoutChild so the base position reflects the fresh layout before
        // offsets are reapplied.
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        offsetHelper.applyOffsets();

        if (pendingOffset != 0) {
            if (offsetHelper.offsetTop != pendingOffset) {
                offsetHelper.offsetTop = pendingOffset;
                offsetHelper.applyOffsets();
            }
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    // The argument is not used
    public ViewOffsetBehavior(int ignored) {
    }
}

/*
 * Defers a call on an ExpandableBehavior to the next pre-draw pass of a view, and makes it once.
 * When that pass comes, the listener unregisters itself. Then, only if behavior.a still equals the
 * expectedState given at construction, it calls behavior.r with the child, the view, the child's
 * z.a and false.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.transformation.ExpandableChild;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expectedState;
    public final ExpandableChild child;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int expectedState, ExpandableChild expandableChild) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expectedState = expectedState;
        this.child = expandableChild;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed before anything else, so the callback acts on a single pass only.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expectedState) {
            ExpandableChild expandableChild = this.child;
            // The child must also be a FloatingActionButton, or the cast throws
            // ClassCastException.
            this.behavior.r((View) expandableChild, this.view, ((FloatingActionButton) expandableChild).z.a, false);
        }
        // False cancels the current drawing pass.
        return false;
    }
}

/*
 * Animator listener that changes a view's visibility or its hardware layer around an animation;
 * which constructor built it fixes the behavior. The two-argument constructor sets mode 0: at
 * start the view is made VISIBLE if visible is true, and at end it is made INVISIBLE if visible is
 * false. The one-argument constructor sets mode 1, where visible is reused as a flag meaning this
 * listener added the layer.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class FabVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public boolean visible = false;
    public final View view;

    public FabVisibilityAnimatorListener(View view, boolean visible) {
        this.mode = 0;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                if (!this.visible) {
                    // 4 is View.INVISIBLE, so the view keeps its layout space.
                    this.view.setVisibility(4);
                    return;
                }
                return;
            }
            default: {
                // Transition alpha goes back to fully opaque whether or not a layer was added.
                this.view.setTransitionAlpha(1.0f);
                if (this.visible) {
                    // Only a layer set by this listener in onAnimationStart is removed; 0 is
                    // LAYER_TYPE_NONE.
                    this.view.setLayerType(0, null);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0: {
                if (this.visible) {
                    this.view.setVisibility(0);
                    return;
                }
                return;
            }
            default: {
                // на время анимации включается аппаратный слой, если у вида его ещё нет
                if (ViewCompat.hasOverlappingRendering(this.view) && this.view.getLayerType() == 0) {
                    // Records that the layer belongs to this listener; 2 is LAYER_TYPE_HARDWARE.
                    this.visible = true;
                    this.view.setLayerType(2, null);
                    return;
                }
                return;
            }
        }
    }

    public FabVisibilityAnimatorListener(View view) {
        this.mode = 1;
        this.visible = false;
        this.view = view;
    }
}

/*
 * A per-frame listener that copies an animator's current float value into one of two gauge views
 * and redraws that view.
 */
package ui.skeleton;

import android.animation.ValueAnimator;
import android.view.View;

import com.braleno.monte.ui.common.view.SpeedometerView;
import com.braleno.monte.ui.common.view.TimingTrackerVIew;

/**
 * Moves the number a gauge shows along its animator: variant 1 a SpeedometerView, any other variant
 * a TimingTrackerVIew.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int variant;
    public final ValueAnimator animator;

    public AnimationUpdateListener(View view, int variant, ValueAnimator animator) {
        this.view = view;
        this.variant = variant;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must animate floats, as one from ValueAnimator.ofFloat does, or the cast
        // throws. An animator going from 0 to 120 passes 60 when its value is halfway.
        float value = (Float) animator.getAnimatedValue();
        // Variant 1 expects a SpeedometerView and any other value expects a TimingTrackerVIew; the
        // wrong view class throws ClassCastException.
        if (variant == 1) {
            ((SpeedometerView) view).setSpeed(value);
        } else {
            ((TimingTrackerVIew) view).setDisplayedSpeed(value);
        }
        // Requests a redraw so the new number shows on this frame.
        view.invalidate();
    }
}

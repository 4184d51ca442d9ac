/*
 * Animator listener that, when its animation starts, runs a second 500 ms linear ValueAnimator
 * from the view's current value to targetValue. Variant 0 drives a SpeedometerView from its speed;
 * any other variant drives a TimingTrackerVIew from its displayed speed and keeps that animator,
 * so cancelling the outer animation also cancels it. Each animator feeds its frames to an
 * AnimationUpdateListener.
 */
package ui.skeleton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.braleno.monte.ui.common.view.SpeedometerView;
import com.braleno.monte.ui.common.view.TimingTrackerVIew;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedometerAnimationListener implements Animator.AnimatorListener {

    /**
     * 0 means view must be a SpeedometerView; other values require a TimingTrackerVIew, or
     * onAnimationStart throws ClassCastException.
     */
    public final int variant;

    public final View view;

    public final int targetValue;

    /**
     * Set only by the non-zero variant on start, so a cancel that arrives before start finds null
     * and does nothing.
     */
    private ValueAnimator numberAnimator;

    public SpeedometerAnimationListener(View view, int targetValue, int variant) {
        this.variant = variant;
        this.view = view;
        this.targetValue = targetValue;
    }

    /**
     * End and repeat only null-check the animator; cancel also stops the timing tracker's number.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 0:
                // Variant 0 keeps no reference to its inner animator, so it keeps running after a
                // cancel.
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                if (numberAnimator != null) {
                    numberAnimator.cancel();
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int variant = this.variant;
        View view = this.view;
        int targetValue = this.targetValue;
        Intrinsics.checkNotNullParameter(animator, "animation");
        switch (variant) {
            case 0:
                SpeedometerView speedometerView = (SpeedometerView) view;
                // The animation starts from the live speed, so a jump from 40 to 100 always takes
                // 500 ms whatever the distance.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(speedometerView.getSpeed(), targetValue);
                ofFloat.setDuration(500L);
                ofFloat.setInterpolator(new LinearInterpolator());
                // The update listener gets the view, mode 1 and this animator.
                ofFloat.addUpdateListener(new AnimationUpdateListener(speedometerView, 1, ofFloat));
                ofFloat.start();
                return;
            default:
                TimingTrackerVIew timingTrackerVIew = (TimingTrackerVIew) view;
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(timingTrackerVIew.getDisplayedSpeed(), targetValue);
                ofFloat2.setDuration(500L);
                ofFloat2.setInterpolator(new LinearInterpolator());
                // Mode 2 distinguishes the timing tracker from the speedometer in the shared
                // update listener class.
                ofFloat2.addUpdateListener(new AnimationUpdateListener(timingTrackerVIew, 2, ofFloat2));
                // Stored before start, so a cancel at any later point can reach it.
                numberAnimator = ofFloat2;
                ofFloat2.start();
                return;
        }
    }
}

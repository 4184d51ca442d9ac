/*
 * Pre-draw listener that makes one layout change on a fine-tuning binding just before the next
 * frame draws. Kind 0 simply hides rvInfo. Any other kind animates the container's height from
 * collapsingView's measured height down to zero over 200 ms, showing rvInfo at the start and
 * hiding the container at the end. Each branch unregisters itself first, so it fires once.
 */
package app.ui;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import app.ui.binding.FineTuningBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreDrawAnimator implements ViewTreeObserver.OnPreDrawListener {
    public PreDrawAnimator(FineTuningBinding fineTuningBinding, int kind) {
        this.kind = kind;
        this.binding = fineTuningBinding;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                FineTuningBinding fineTuningBinding = this.binding;

                // Unregistering first makes the hide happen once rather than on every frame.
                fineTuningBinding.container.getViewTreeObserver().removeOnPreDrawListener(this);

                View rvInfo = fineTuningBinding.rvInfo;
                Intrinsics.checkNotNullExpressionValue(rvInfo, "rvInfo");
                // 8 is View.GONE, so rvInfo takes no layout space.
                rvInfo.setVisibility(8);
                return true;
            default:
                FineTuningBinding binding = this.binding;
                // Removing the listener here stops each later pre-draw from starting a fresh
                // animation.
                binding.collapsingView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Collapse the view from its measured height down to zero
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{binding.collapsingView.getMeasuredHeight(), 0});
                // Layout has finished by pre-draw, so the measured height is valid here.
                // Each frame sets the container's height to the animated value.
                ValueAnimator.AnimatorUpdateListener l = animation -> {
                    ViewGroup.LayoutParams params = binding.container.getLayoutParams();
                    // The animator was built with ofInt, so the boxed value is an Integer. For
                    // example, with a measured height of 400 it is 400 at the start, about 200
                    // halfway under the linear interpolator, and 0 at the end.
                    params.height = (Integer) animation.getAnimatedValue();
                    binding.container.setLayoutParams(params);
                };
                animator.addUpdateListener(l);
                // rvInfo shows as the animation starts; the container is gone once it ends.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.rvInfo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.container.setVisibility(View.GONE);
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200L);
                animator.start();
                return true;

        }
    }

    public final int kind;
    public final FineTuningBinding binding;
}

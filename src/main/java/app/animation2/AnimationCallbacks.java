/*
 * Adapts the view-animation listener interface to three optional callbacks, one per phase, and
 * hands each the Animation that fired it. A null callback turns its phase into a no-op.
 */
package app.animation2;

import android.view.animation.Animation;

import app.functional.b_2;

import k6.h_2;

public final class AnimationCallbacks implements Animation.AnimationListener {
    public final b_2 startCallback;
    public final b_2 repeatCallback;
    public final b_2 endCallback;

    /**
     * The argument order is repeat, end, start, which differs from the field order; swapping
     * arguments at a call site silently wires callbacks to the wrong phase.
     */
    public AnimationCallbacks(b_2 repeatCallback, b_2 endCallback, b_2 startCallback) {
        this.repeatCallback = repeatCallback;
        this.endCallback = endCallback;
        this.startCallback = startCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        h_2.f("animation", animation);
        b_2 callback = this.endCallback;
        if (callback != null) {
            callback.invoke(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        h_2.f("animation", animation);
        b_2 callback = this.repeatCallback;
        if (callback != null) {
            callback.invoke(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        h_2.f("animation", animation);
        b_2 callback = this.startCallback;
        if (callback != null) {
            callback.invoke(animation);
        }
    }
}

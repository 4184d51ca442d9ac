/*
 * Interpolator that returns its input unchanged, giving linear timing. It holds no state, so the
 * shared INSTANCE serves every caller.
 */
package app.selection;

import android.view.animation.Interpolator;

public final class IdentityInterpolator implements Interpolator {
    public static final IdentityInterpolator INSTANCE = new IdentityInterpolator();

    @Override
    public final float getInterpolation(float input) {
        return input;
    }
}

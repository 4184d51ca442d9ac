/*
 * Passes an array of SpeedBound to the share destination through Jetpack Navigation. Equality goes
 * through Intrinsics.areEqual, which for arrays falls back to reference identity. Two directions
 * built from different arrays with equal contents are therefore unequal. hashCode and toString use
 * the array contents.
 */
package app.timing;

import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.entity.ui.home.timing.SpeedBound;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the share destination. getArguments() packs the bounds under
 * "boundsSpeed", and getActionId() returns a fixed id.
 */
public final class TimingToShareDirections implements NavDirections {
    public final SpeedBound[] boundsSpeed;

    /**
     * The field keeps the caller's array reference, so later writes to that array show up in the
     * arguments.
     */
    public TimingToShareDirections(SpeedBound[] boundsSpeed) {
        this.boundsSpeed = boundsSpeed;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(
                "boundsSpeed",
                (Parcelable[]) this.boundsSpeed
        );

        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131296331;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TimingToShareDirections)) {
            return false;
        }

        TimingToShareDirections that = (TimingToShareDirections) object;

        if (!Intrinsics.areEqual(this.boundsSpeed, that.boundsSpeed)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Content-based, and 0 when boundsSpeed is null.
        return Arrays.hashCode(this.boundsSpeed);
    }

    @Override
    public final String toString() {
        // Prints under an action-style label instead of the class name; a null array prints as
        // "null".
        return "ActionTimingFragmentToShareFragment(boundsSpeed=" +
                Arrays.toString(this.boundsSpeed) +
                ")";
    }
}

/*
 * Holds the navigation arguments of a screen: one optional vehicle read out of a Bundle. Equality
 * is by value, so two argument sets holding equal vehicles compare equal and hash alike.
 */
package alreadyadded;

import android.os.Bundle;
import android.os.Parcelable;

import com.braleno.monte.entity.db.profile.Vehicle;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AlreadyAddedFragmentArgs implements NavArgs {
    public final Vehicle vehicle;

    public AlreadyAddedFragmentArgs(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public static final AlreadyAddedFragmentArgs fromBundle(Bundle bundle) {
        Vehicle vehicle;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so that the bundle can rebuild a Parcelable vehicle from
        // this app's classes when it is read.
        bundle.setClassLoader(AlreadyAddedFragmentArgs.class.getClassLoader());
        // A missing key is not an error; the vehicle is then simply null.
        if (bundle.containsKey("vehicle")) {
            // Reading works only if the Vehicle type is Parcelable or Serializable; otherwise this
            // throws instead of returning arguments.
            if (Parcelable.class.isAssignableFrom(Vehicle.class) || Serializable.class.isAssignableFrom(Vehicle.class)) {
                vehicle = (Vehicle) bundle.get("vehicle");
            } else {
                throw new UnsupportedOperationException(Vehicle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            vehicle = null;
        }
        return new AlreadyAddedFragmentArgs(vehicle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreadyAddedFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.vehicle, ((AlreadyAddedFragmentArgs) obj).vehicle);
    }

    @Override
    public final int hashCode() {
        Vehicle vehicle = this.vehicle;
        // A null vehicle hashes to 0, which stays consistent with equals, where two null vehicles
        // count as equal.
        if (vehicle == null) {
            return 0;
        }
        return vehicle.hashCode();
    }

    @Override
    public final String toString() {
        return "AlreadyAddedFragmentArgs(vehicle=" + this.vehicle + ")";
    }
}

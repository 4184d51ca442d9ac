/*
 * Holds the two navigation arguments for the power calculator screen, a modification object and a
 * brand string, and rebuilds them from a Bundle in fromBundle. Both keys must be present or
 * fromBundle throws IllegalArgumentException, though their values may still be null. equals and
 * hashCode compare both fields and treat null as an ordinary value, so two instances built from
 * the same bundle contents are equal.
 */
package app.dorravan;

import android.os.Bundle;
import android.os.Parcelable;

import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PowerCalculatorFragmentArgs implements NavArgs {
    public final ModificationDeprecated modification;
    public final String brand;

    public PowerCalculatorFragmentArgs(ModificationDeprecated modificationDeprecated, String str) {
        this.modification = modificationDeprecated;
        this.brand = str;
    }

    public static final PowerCalculatorFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can unmarshal the app's own class
        // for the modification value.
        bundle.setClassLoader(PowerCalculatorFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("modification")) {
            throw new IllegalArgumentException("Required argument \"modification\" is missing and does not have an android:defaultValue");
        }
        // This checks the class, not the stored value, so it passes whenever
        // ModificationDeprecated implements either interface, whatever the bundle holds.
        if (!Parcelable.class.isAssignableFrom(ModificationDeprecated.class) && !Serializable.class.isAssignableFrom(ModificationDeprecated.class)) {
            throw new UnsupportedOperationException(ModificationDeprecated.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A key stored with a null value passes the containsKey check and yields a null
        // modification.
        ModificationDeprecated modificationDeprecated = (ModificationDeprecated) bundle.get("modification");
        if (!bundle.containsKey("brand")) {
            throw new IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue");
        }
        return new PowerCalculatorFragmentArgs(modificationDeprecated, bundle.getString("brand"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerCalculatorFragmentArgs)) {
            return false;
        }
        PowerCalculatorFragmentArgs powerCalculatorFragmentArgs = (PowerCalculatorFragmentArgs) obj;
        if (Intrinsics.areEqual(this.modification, powerCalculatorFragmentArgs.modification)) {
            return Intrinsics.areEqual(this.brand, powerCalculatorFragmentArgs.brand);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ModificationDeprecated modificationDeprecated = this.modification;
        // Combines the fields with the usual 31 multiplier; for example, a null modification and a
        // brand hashing to 7 give 0 * 31 + 7 = 7.
        int iHashCode = (modificationDeprecated == null ? 0 : modificationDeprecated.hashCode()) * 31;
        String str = this.brand;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PowerCalculatorFragmentArgs(modification=" + this.modification + ", brand=" + this.brand + ")";
    }
}

/*
 * Carries the code step's e-mail argument. fromBundle rebuilds it from a navigation bundle and
 * rejects an absent key and a null value alike, while equality and hashing depend on the address
 * alone.
 */
package otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Arguments of the code step: the e-mail address the code was sent to (put there by ToOtpAction).
 */
public final class OtpState implements NavArgs {
    public final String email;

    public OtpState(String email) {
        this.email = email;
    }

    /**
     * Read by NavArgsLazy through reflection; the "email" argument is required.
     */
    public static OtpState fromBundle(Bundle bundle) {
        // The class loader is set before any read, so that values in the bundle unmarshal with the
        // app's classes.
        bundle.setClassLoader(OtpState.class.getClassLoader());
        // An explicit key check is needed because getString returns null both for a missing key
        // and for a stored null.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:nullable=\"false\" attribute.");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        return new OtpState(email);
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OtpState && Objects.equals(email, ((OtpState) obj).email);
    }

    @Override
    public int hashCode() {
        // Relies on email being non-null, as fromBundle guarantees; a direct constructor call with
        // null would make this throw.
        return email.hashCode();
    }

    @Override
    public String toString() {
        return "OtpState(email=" + email + ")";
    }
}

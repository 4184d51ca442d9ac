/*
 * Navigation step that carries one email string: code that navigates reads getActionId to choose
 * the action and getArguments for the Bundle handed to the destination. The instance keeps no
 * other state, so two steps built from the same email compare equal.
 */
package app.ui.email;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

/**
 * Holds an email. Equality and hashCode depend on email alone, and getArguments() puts it in a Bundle under
 * the key "email".
 */
public final class ToOtpAction implements NavDirections {

    public final String email;

    public ToOtpAction(String str) {
        this.email = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToOtpAction)) {
            return false;
        }
        ToOtpAction toOtpAction = (ToOtpAction) obj;
        if (!Objects.equals(this.email, toOtpAction.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        // The action id is fixed, so every instance names the same action whatever email it holds.
        return 2131296952;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination has to read the email under this same key.
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "ToOtp(email=" + this.email + ")";
    }
}

/*
 * bind looks up a MaterialTextView label and a plain View by fixed IDs and throws
 * NullPointerException naming the first missing resource. It then casts the passed view to
 * ConstraintLayout and stores all three views. The label ID matches ImageTextDividerBinding's
 * text, and the divider ID matches that class's divider.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView label;

    /**
     * Declared as View, so no cast applies and any widget with the divider ID is accepted.
     */
    @NonNull
    public final View divider;

    public TextDividerBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialTextView label,
        @NonNull View divider
    ) {
        this.root = root;
        this.label = label;
        this.divider = divider;
    }

    @NonNull
    public static TextDividerBinding bind(@NonNull View view) {
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297017);
        if (label == null) {
            String missingId = view.getResources().getResourceName(2131297017);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Checked after the label; if both are missing, only the label's resource name appears in
        // the error.
        View divider = ViewBindings.findChildViewById(view, 2131297101);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(2131297101);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root cast comes after both lookups, so a wrong root type is reported only once both
        // children are found.
        return new TextDividerBinding(
            (ConstraintLayout) view,
            label,
            divider
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

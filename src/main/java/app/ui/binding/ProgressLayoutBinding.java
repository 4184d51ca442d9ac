/*
 * inflate builds a layout from a fixed layout resource with no parent and attachToRoot false, so
 * the result is a detached tree. It then requires a ProgressBar child and throws
 * NullPointerException with that resource name if it is absent. Otherwise it wraps the root, cast
 * to ConstraintLayout, with variant 2. getRoot returns the same root for every variant value.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout binding for a layout holding a progress bar.
 */
public final class ProgressLayoutBinding implements ViewBinding {

    // Layout variant; every variant has the same root
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    public ProgressLayoutBinding(@NonNull ConstraintLayout root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root's layout_ attributes are not applied to any
        // container until the caller attaches the view somewhere.
        View view = inflater.inflate(2131493060, null, false);

        // Verify required views
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296782);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(2131296782));
        }

        // The variant is set to 2 here, which getRoot's switch handles in its default branch.
        return new ProgressLayoutBinding((ConstraintLayout) view, 2);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every branch returns root, so any int variant, including negatives, yields the same
        // view.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}

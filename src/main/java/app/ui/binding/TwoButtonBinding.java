/*
 * inflate builds R.layout.bottom_sheet_tutorial with no parent and finds two MaterialButtons by
 * R.id.btnGotIt and R.id.btnToGuide. It then wraps them with the root, cast to ConstraintLayout.
 * IDs here come from the generated R class rather than literal integers.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.braleno.monte.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    public TwoButtonBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton firstButton,
        @NonNull MaterialButton secondButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Inflates the tutorial sheet (bottom_sheet_tutorial) with no parent.
     */
    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add
        // to a container or dialog.
        View view = inflater.inflate(R.layout.bottom_sheet_tutorial, null, false);
        // findChildViewById is generic, so the result is assigned to MaterialButton without an
        // explicit cast.
        MaterialButton firstButton = ViewBindings.findChildViewById(view, R.id.btnGotIt);
        MaterialButton secondButton = ViewBindings.findChildViewById(view, R.id.btnToGuide);
        // Both lookups run before this check; the message names only the layout, not which of the
        // two buttons is missing.
        if (firstButton == null || secondButton == null) {
            throw new NullPointerException("Missing required view in bottom_sheet_tutorial");
        }
        // The root cast runs after the check, so a wrong root type surfaces as ClassCastException
        // only when both buttons exist.
        return new TwoButtonBinding((ConstraintLayout) view, firstButton, secondButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

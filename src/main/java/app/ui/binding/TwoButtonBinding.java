package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import com.braleno.monte.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Parameter order decides which button is first; the constructor stores both without checks.
     */
    public TwoButtonBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton firstButton,
        @NonNull MaterialButton secondButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates bottom_sheet_tutorial, whose two buttons are "got it" and "to the guide". */
    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_tutorial, null, false);
        return new TwoButtonBinding((ConstraintLayout) view, view.findViewById(R.id.tutorial_got_it),
                view.findViewById(R.id.tutorial_to_guide));
    }
}

/*
 * bind looks up two MaterialTextViews and a plain View by fixed IDs in that order. It fails on the
 * first absent one with a NullPointerException carrying its resource name. After all three are
 * found, it casts the passed view to ConstraintLayout and stores everything. The firstText ID is
 * the one TwoImageTwoTextBinding uses for secondText, and the divider ID is shared with the other
 * divider bindings.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Typed as View, so the divider child needs no particular widget class.
     */
    @NonNull
    public final View divider;

    public TextPairDividerBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText,
        @NonNull View divider
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    @NonNull
    public static TextPairDividerBinding bind(@NonNull View view) {
        // First lookup; if it fails, neither secondText nor the divider is searched.
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297032);
        if (firstText == null) {
            String missingId = view.getResources().getResourceName(2131297032);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297079);
        if (secondText == null) {
            String missingId = view.getResources().getResourceName(2131297079);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Same ID as the divider lookups in ImageTextDividerBinding and TextDividerBinding.
        View divider = ViewBindings.findChildViewById(view, 2131297101);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(2131297101);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Arguments follow the constructor: root, firstText, secondText, divider.
        return new TextPairDividerBinding(
            (ConstraintLayout) view,
            firstText,
            secondText,
            divider
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

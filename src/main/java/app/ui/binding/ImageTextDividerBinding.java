/*
 * bind looks up an AppCompatImageView, casts the passed view to ConstraintLayout, and then looks
 * up a MaterialTextView and a plain View, each by a fixed ID. A missing child raises
 * NullPointerException with its resource name, and the first failure ends the call. The root and
 * the three children go to the constructor, and getRoot hands back the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialTextView text;

    /**
     * Typed as plain View, so any widget carrying the divider ID satisfies the binding without a
     * cast.
     */
    @NonNull
    public final View divider;

    public ImageTextDividerBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView image,
        @NonNull MaterialTextView text,
        @NonNull View divider
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.divider = divider;
    }

    @NonNull
    public static ImageTextDividerBinding bind(@NonNull View view) {
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296643);
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296643);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast sits between lookups: a wrong root type throws ClassCastException only after
        // the image has been found.
        ConstraintLayout root = (ConstraintLayout) view;

        // This text ID is the same one TextDividerBinding uses for its label.
        MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297017);
        if (text == null) {
            String missingId = view.getResources().getResourceName(2131297017);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Checked last; if both text and divider are missing, only the text's resource name
        // appears in the error.
        View divider = ViewBindings.findChildViewById(view, 2131297101);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(2131297101);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ImageTextDividerBinding(
            root,
            image,
            text,
            divider
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

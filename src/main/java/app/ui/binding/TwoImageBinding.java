/*
 * bind looks up two AppCompatImageViews by fixed IDs, left first, and throws NullPointerException
 * with the resource name of the first one missing. Only after both are found does it cast the
 * passed view to ConstraintLayout. getRoot returns that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a two-image layout.
 */
public final class TwoImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    public TwoImageBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView leftImage,
        @NonNull AppCompatImageView rightImage
    ) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View view) {
        // A child of another type with this ID throws ClassCastException here, not the
        // NullPointerException below.
        AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296611);
        if (leftImage == null) {
            String missingId = view.getResources().getResourceName(2131296611);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Searched only when the left image exists; if both are absent, the error names the left
        // image's resource.
        AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296625);
        if (rightImage == null) {
            String missingId = view.getResources().getResourceName(2131296625);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Order is root, left, right; passing them in another order would swap which image each
        // field refers to.
        return new TwoImageBinding(
            (ConstraintLayout) view,
            leftImage,
            rightImage
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * bind looks up one ShapeableImageView child by a fixed ID and throws NullPointerException naming
 * the resource if it is absent. Only after that does it cast the passed view to ConstraintLayout
 * and store both. getRoot returns that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    public ImageOnlyBinding(
        @NonNull ConstraintLayout root,
        @NonNull ShapeableImageView image
    ) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View view) {
        // This image ID is the same one ImageTwoTextRootBinding uses for its image.
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131296626);
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296626);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast follows the lookup, so a missing image is reported before a wrong root type
        // would be.
        return new ImageOnlyBinding((ConstraintLayout) view, image);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

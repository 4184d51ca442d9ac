/*
 * bind first casts the passed view to ConstraintLayout, then looks up a ShapeableImageView and two
 * MaterialTextViews by fixed IDs in that order. It throws NullPointerException with the resource
 * name of the first absent child. Because the cast comes first, a wrong root type is reported
 * before any missing child. The image ID matches ImageOnlyBinding's, while the two text IDs are
 * used by no other binding here.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTwoTextRootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Filled from the first of the two text lookups; the constructor's order decides which view
     * each field names.
     */
    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public ImageTwoTextRootBinding(
        @NonNull ConstraintLayout root,
        @NonNull ShapeableImageView image,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText
    ) {
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ImageTwoTextRootBinding bind(@NonNull View view) {
        // Cast up front, so a root of the wrong type throws ClassCastException before any lookup
        // is made.
        ConstraintLayout root = (ConstraintLayout) view;

        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131296626);
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296626);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297051);
        if (firstText == null) {
            String missingId = view.getResources().getResourceName(2131297051);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Searched only after firstText is found; if both are missing, only firstText's resource
        // name is reported.
        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297052);
        if (secondText == null) {
            String missingId = view.getResources().getResourceName(2131297052);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Argument order is root, image, firstText, secondText; swapping the two texts would swap
        // which view each field refers to.
        return new ImageTwoTextRootBinding(
            root,
            image,
            firstText,
            secondText
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

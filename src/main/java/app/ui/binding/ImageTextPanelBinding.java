/*
 * bind resolves five children of the passed view by fixed IDs, in this order: a
 * ShapeableImageView, a plain View, a nested ConstraintLayout and two MaterialTextViews. It raises
 * NullPointerException with the resource name at the first child that is missing. Once all five
 * are found, the view is cast to ConstraintLayout and all six references go to the constructor,
 * which only assigns them. The container is a second ConstraintLayout, found among the
 * descendants, separate from the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout found by ID below the passed view. It is looked up only among
     * descendants, so it is a nested layout and never the passed view itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    public ImageTextPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull ShapeableImageView image,
        @NonNull View divider,
        @NonNull ConstraintLayout container,
        @NonNull MaterialTextView title,
        @NonNull MaterialTextView subtitle
    ) {
        this.root = root;
        this.image = image;
        this.divider = divider;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ImageTextPanelBinding bind(@NonNull View view) {
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131296588);
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296588);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // No cast, so any View subclass with this ID is accepted.
        View divider = ViewBindings.findChildViewById(view, 2131296607);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(2131296607);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // If a view of another type holds this ID, the cast throws ClassCastException instead of
        // the missing-view error.
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296893);
        if (container == null) {
            String missingId = view.getResources().getResourceName(2131296893);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This title ID is the same as ImageTwoTextBinding's title, and the subtitle ID below is
        // shared with that class and both card bindings.
        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, 2131296997);
        if (title == null) {
            String missingId = view.getResources().getResourceName(2131296997);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297081);
        if (subtitle == null) {
            String missingId = view.getResources().getResourceName(2131297081);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root cast happens only here, after every child lookup has passed.
        return new ImageTextPanelBinding(
            (ConstraintLayout) view,
            image,
            divider,
            container,
            title,
            subtitle
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * bind requires three children under the passed view: an AppCompatImageView, a MaterialTextView
 * and a view of any type. They are checked in that order, and the first absent one triggers a
 * NullPointerException carrying its resource name. When all three are present, the binding exposes
 * the icon and the label, with the passed view cast to ConstraintLayout as root. getRoot returns
 * that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextCheckBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    public ImageTextCheckBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView icon,
        @NonNull MaterialTextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageTextCheckBinding bind(@NonNull View view) {
        // Looked up first; if it is missing, neither of the other two lookups runs.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296630);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(2131296630);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297019);
        if (label == null) {
            String missingId = view.getResources().getResourceName(2131297019);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // No cast is applied, so any View subclass with this ID passes. The same ID is looked up
        // as the divider in ImageTextDividerBinding, TextDividerBinding and
        // TextPairDividerBinding.
        View checkable = ViewBindings.findChildViewById(view, 2131297101);
        if (checkable == null) {
            String missingId = view.getResources().getResourceName(2131297101);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root cast happens only after all three lookups succeed.
        return new ImageTextCheckBinding(
            (ConstraintLayout) view,
            icon,
            label
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

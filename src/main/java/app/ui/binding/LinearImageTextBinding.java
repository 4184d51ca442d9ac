/*
 * bind requires an AppCompatImageView and a MaterialTextView under the passed view. They are
 * checked in that order by fixed IDs, and the first one missing causes a NullPointerException
 * naming its resource. The label goes to the constructor, and the passed view is cast to
 * LinearLayout as root. getRoot returns that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a linear layout that contains an image and a text.
 */
public final class LinearImageTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView label;

    public LinearImageTextBinding(
        @NonNull LinearLayout root,
        @NonNull MaterialTextView label
    ) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public static LinearImageTextBinding bind(@NonNull View view) {
        // The image must be present but is not stored
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296618);
        // A null result means no descendant has this ID; the call fails here, before the label is
        // searched.
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296618);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Cast to MaterialTextView; a plain TextView with this ID would throw ClassCastException.
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, 2131296992);
        if (label == null) {
            String missingId = view.getResources().getResourceName(2131296992);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The LinearLayout cast comes last, so a root of another type fails only after both
        // children are found.
        return new LinearImageTextBinding((LinearLayout) view, label);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

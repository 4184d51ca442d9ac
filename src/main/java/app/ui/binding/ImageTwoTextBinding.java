/*
 * bind looks up an AppCompatImageView icon and two MaterialTextViews by fixed IDs. It fails fast
 * with a NullPointerException naming the first resource that is absent. It then casts the passed
 * view to ConstraintLayout and stores all four views through the constructor. getRoot returns that
 * root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as AppCompatImageView, so the child with this ID must be that class or a subclass for
     * the cast in bind to succeed.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    public ImageTwoTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView icon,
        @NonNull MaterialTextView title,
        @NonNull MaterialTextView subtitle
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View view) {
        // Looked up first; if it is missing, the text views are never searched.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296627);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(2131296627);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Same title ID as ImageTextPanelBinding, and the subtitle ID is the one used by the card
        // bindings.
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

        // Positional arguments must match the constructor order: root, icon, title, subtitle.
        return new ImageTwoTextBinding(
            (ConstraintLayout) view,
            icon,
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

/*
 * Wraps a layout that is already inflated. bind casts the given view to ConstraintLayout and then
 * looks up four children by fixed resource IDs, in the order card, image, title, subtitle. The
 * first child that is missing stops the call with a NullPointerException naming that resource, so
 * a partly filled binding is never returned. On success the views go to the constructor, which
 * stores them in final fields, and getRoot returns the cast view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    public CardImageTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull CardView card,
        @NonNull ShapeableImageView image,
        @NonNull MaterialTextView title,
        @NonNull MaterialTextView subtitle
    ) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout root = (ConstraintLayout) view;

        // ViewBindings.findChildViewById searches beneath the given view. If a child with this ID
        // has a different type, the cast to CardView throws ClassCastException, not the
        // missing-view error below.
        CardView card = (CardView) ViewBindings.findChildViewById(view, 2131296484);
        if (card == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message says which child is absent rather than showing a bare integer.
            String missingId = view.getResources().getResourceName(2131296484);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131296628);
        if (image == null) {
            String missingId = view.getResources().getResourceName(2131296628);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, 2131296995);
        if (title == null) {
            String missingId = view.getResources().getResourceName(2131296995);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297081);
        if (subtitle == null) {
            String missingId = view.getResources().getResourceName(2131297081);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Arguments follow the constructor's parameter order: root, card, image, title, subtitle.
        return new CardImageTextBinding(
            root,
            card,
            image,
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

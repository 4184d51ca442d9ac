/*
 * Binds a layout whose root is itself a CardView. bind casts the view and then looks up image,
 * title and subtitle by fixed IDs. It throws NullPointerException with the resource name of the
 * first child that is missing. No separate card lookup is made, because the root view serves as
 * the card. getRoot returns the same root object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageTextSimpleBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    /**
     * The constructor accepts any CardView here, but bind always passes the root, so for a binding
     * built by bind, card and root are the same object.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    public CardImageTextSimpleBinding(
        @NonNull CardView root,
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
    public static CardImageTextSimpleBinding bind(@NonNull View view) {
        // The cast comes first, so a non-CardView root fails with ClassCastException before any
        // child is searched.
        CardView root = (CardView) view;

        // These three IDs match the image, title and subtitle lookups in CardImageTextBinding, so
        // both bindings expect children with the same IDs.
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

        // root is passed twice, filling both the root and card parameters.
        return new CardImageTextSimpleBinding(
            root,
            root,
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

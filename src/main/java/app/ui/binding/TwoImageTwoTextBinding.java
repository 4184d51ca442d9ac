/*
 * bind resolves four children by fixed IDs, two AppCompatImageViews followed by two
 * MaterialTextViews. It stops at the first absent one with a NullPointerException naming its
 * resource entry. Only when all four are found is the passed view cast to ConstraintLayout and
 * passed to the constructor in field order. secondText uses the same ID as
 * TextPairDividerBinding's firstText, so the field a child lands in depends on which binding binds
 * it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout with two images and two text views in a constraint layout.
 */
public final class TwoImageTwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the first image lookup in bind; secondImage comes from the second.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public TwoImageTwoTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView firstImage,
        @NonNull AppCompatImageView secondImage,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoImageTwoTextBinding bind(@NonNull View view) {
        // Looked up first; if it is missing, none of the three later lookups run, and the error
        // names this resource.
        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296396);
        if (firstImage == null) {
            String missingId = view.getResources().getResourceName(2131296396);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This ID is used by no other binding here.
        AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296610);
        if (secondImage == null) {
            String missingId = view.getResources().getResourceName(2131296610);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297007);
        if (firstText == null) {
            String missingId = view.getResources().getResourceName(2131297007);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The same ID that TextPairDividerBinding binds as firstText.
        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297032);
        if (secondText == null) {
            String missingId = view.getResources().getResourceName(2131297032);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root cast is deferred until all four children are found, so a wrong root type shows
        // up only in a layout that has them all.
        return new TwoImageTwoTextBinding(
            (ConstraintLayout) view,
            firstImage,
            secondImage,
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

/*
 * Stores two MaterialTextViews, root and text, exactly as passed to the constructor. No bind or
 * inflate exists, so the caller chooses both views; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Simple binding for a layout whose root is a text view.
 */
public final class TwoTextSimpleBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView root;

    @NonNull
    public final MaterialTextView text;

    public TwoTextSimpleBinding(
        @NonNull MaterialTextView root,
        @NonNull MaterialTextView text
    ) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

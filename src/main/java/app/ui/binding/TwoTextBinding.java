/*
 * Wraps a MaterialTextView root and a second MaterialTextView, both given to the constructor with
 * no lookup. The caller decides whether text is the root itself or another view, and getRoot
 * returns the root as a View.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout whose root is a text view.
 */
public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView root;

    @NonNull
    public final MaterialTextView text;

    public TwoTextBinding(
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

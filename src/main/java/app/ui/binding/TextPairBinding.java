/*
 * Holds a ConstraintLayout root and two MaterialTextViews, passed to the constructor in the order
 * root, first, second. Nothing here looks up views, so the caller supplies them, and getRoot
 * returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public TextPairBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

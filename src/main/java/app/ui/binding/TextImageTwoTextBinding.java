/*
 * Stores a ConstraintLayout root, a plain TextView, two MaterialTextViews and an int variant, all
 * given to the constructor. No bind or inflate method exists, so the caller locates every view.
 * getRoot switches on the variant, and both branches return the same root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextImageTwoTextBinding implements ViewBinding {

    // Layout variant; every variant has the same root
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as android.widget.TextView, the base class, so any TextView subclass can fill it,
     * unlike the two MaterialTextView fields.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * The variant comes last, after the views, and is stored with no range check.
     */
    public TextImageTwoTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView textView,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText,
        int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.textView = textView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}

/*
 * Holds a LinearLayoutCompat root, an AppCompatImageView icon and a MaterialTextView label, all
 * given to the constructor. There is no bind or inflate method, so the caller finds the children;
 * getRoot returns the root as a View.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a linear layout containing a text and an image view.
 */
public final class LinearTextImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    /**
     * Parameter order is root, icon, label, and each is stored as passed.
     */
    public LinearTextImageBinding(
        @NonNull LinearLayoutCompat root,
        @NonNull AppCompatImageView icon,
        @NonNull MaterialTextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

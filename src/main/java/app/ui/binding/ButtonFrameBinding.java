/*
 * Holds a ConstraintLayout root, a MaterialButton and a FrameLayout, all handed in through the
 * constructor. There is no bind or inflate method, so the caller must find every view in the tree
 * and pass it in.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with a button and a frame.
 */
public final class ButtonFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final FrameLayout frame;

    public ButtonFrameBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton button,
        @NonNull FrameLayout frame
    ) {
        this.root = root;
        this.button = button;
        this.frame = frame;
    }

    /**
     * ViewBinding callers get only the root here; the button and frame are reached through their
     * own public fields.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

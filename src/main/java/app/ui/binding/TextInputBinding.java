/*
 * Gives callers a ConstraintLayout root and a TextInputEditText. The constructor also takes a
 * FrameLayout annotated @NonNull that no field exposes. There is no bind or inflate here, and
 * getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for a text input layout.
 */
public final class TextInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputEditText input;

    public TextInputBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextInputEditText input,
        @NonNull FrameLayout buttonFrame // not stored
    ) {
        this.root = root;
        this.input = input;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

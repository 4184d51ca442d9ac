/*
 * Pairs a ConstraintLayout root with a LinearLayout container, both given to the constructor. With
 * no bind or inflate method here, the caller must find the container itself; getRoot returns the
 * root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout holding a linear layout as a container.
 */
public final class LinearContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    public LinearContainerBinding(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout container
    ) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

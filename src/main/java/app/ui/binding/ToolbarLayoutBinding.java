/*
 * Holds a ConstraintLayout root, a MaterialToolbar and a second ConstraintLayout for content, all
 * passed in by the caller; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a layout with a toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ConstraintLayout content;

    /**
     * The constructor takes content before toolbar, the reverse of the field order. Positional
     * callers must follow this signature, not the field layout.
     */
    public ToolbarLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout content,
        @NonNull MaterialToolbar toolbar
    ) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

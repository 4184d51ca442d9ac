/*
 * Holds the contact screen's toolbar and two text views in final fields set once by the
 * constructor; getRoot returns root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_contact_us: the e-mail link and the phone.
 */
public final class ContactUsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final MaterialTextView text;
    /**
     * Though named button, this is a MaterialTextView, so it takes taps through the plain View
     * click listener rather than button API.
     */
    public final MaterialTextView button;

    public ContactUsBinding(ConstraintLayout root, MaterialToolbar toolbar, MaterialTextView text, MaterialTextView button) {
        this.root = root;
        this.toolbar = toolbar;
        this.text = text;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Gathers the edit-profile views, from the name input and avatar to the save action, into final
 * fields the screen reads and wires. getRoot returns root, a NestedScrollView, so the view the
 * screen attaches is a scrolling container.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_edit_profile.
 */
public final class EditProfileBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ConstraintLayout clMain;
    public final AppCompatEditText nameInput;
    public final ShapeableImageView avatar;
    public final AppCompatImageView avatarEdit;
    public final MaterialToolbar toolbar;
    public final MaterialTextView vehicleName;
    public final MaterialTextView tvChange;
    public final MaterialTextView tvDelete;
    public final MaterialTextView description;
    /**
     * saveButton is a MaterialTextView, so only text view API is available on it, not
     * MaterialButton methods.
     */
    public final MaterialTextView saveButton;

    /**
     * The last five parameters are all MaterialTextView; swapping, say, tvChange and tvDelete
     * compiles and binds each field to the other's view.
     */
    public EditProfileBinding(NestedScrollView root, ConstraintLayout clMain, AppCompatEditText nameInput, ShapeableImageView avatar, AppCompatImageView avatarEdit, MaterialToolbar toolbar, MaterialTextView vehicleName, MaterialTextView tvChange, MaterialTextView tvDelete, MaterialTextView description, MaterialTextView saveButton) {
        this.root = root;
        this.clMain = clMain;
        this.nameInput = nameInput;
        this.avatar = avatar;
        this.avatarEdit = avatarEdit;
        this.toolbar = toolbar;
        this.vehicleName = vehicleName;
        this.tvChange = tvChange;
        this.tvDelete = tvDelete;
        this.description = description;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Text watcher used in two places, chosen by which constructor runs: kind 0 watches one cell of a
 * PIN view, kind 1 the name field on the edit profile screen. Only afterTextChanged changes any
 * state. For a PIN cell, a non-empty cell hands focus onward and the view's listeners hear whether
 * the PIN is complete and what it now reads. For the profile, the typed text becomes the
 * presenter's name and decides whether the avatar edit view shows.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.EditProfileBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.braleno.monte.ui.common.widget.MontePinView;
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {

    public final int kind;
    public final Object field;
    public final Object owner;

    public TextChangeWatcher(MontePinView pinView, TextInputEditText textInputEditText) {
        this.kind = 0;
        this.owner = pinView;
        this.field = textInputEditText;
    }

    public TextChangeWatcher(EditProfileBinding fragmentEditProfileBinding, EditProfileFragment editProfileFragment) {
        this.kind = 1;
        this.field = fragmentEditProfileBinding;
        this.owner = editProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                MontePinView pinView = (MontePinView) owner;
                if (editable != null && editable.length() > 0) {
                    // 66 is View.FOCUS_RIGHT, so typing a digit moves to the next cell; the search
                    // may return null, and focus then stays.
                    View focusSearch = ((View) field).focusSearch(66);
                    if (focusSearch != null) {
                        focusSearch.requestFocus();
                    }
                    Function1 onFilled = pinView.getOnFilled();
                    if (onFilled != null) {
                        // True only when the joined result has as many characters as the view's
                        // length, e.g. 4 of 4 cells; reported only after a non-empty change, so
                        // clearing a cell does not report.
                        onFilled.invoke(pinView.getResult().length() == pinView.length);
                    }
                }
                // Runs on every change, deletions included, with the current combined PIN.
                Function1 onTextChanged = pinView.getOnTextChanged();
                if (onTextChanged != null) {
                    onTextChanged.invoke(pinView.getResult());
                    return;
                }
                return;
            default:
                if (editable != null) {
                    EditProfilePresenter editProfilePresenter = ((EditProfileFragment) owner).presenter;
                    String obj = editable.toString();
                    editProfilePresenter.name = obj;
                }
                View imageView = ((EditProfileBinding) field).avatarEdit;
                // 0 is View.VISIBLE and 8 is View.GONE: the avatar edit view shows only while the
                // field has text.
                imageView.setVisibility(String.valueOf(editable).length() > 0 ? 0 : 8);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int pos, int insertCount, int conCount) {
        switch (kind) {
            case 0:
                int length = charSequence != null ? charSequence.length() : 0;
                if (length >= 1 && charSequence != null) {
                    new StringBuilder().append(charSequence, 0, 0).append("")
                            .append(charSequence, 0, charSequence.length());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int pos, int removeCount, int insertCount) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}

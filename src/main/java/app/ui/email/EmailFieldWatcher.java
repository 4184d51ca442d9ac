package app.ui.email;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.braleno.monte.ui.fragment.auth.email_auth.EmailAuthFragment;

import v2.e_2;

// Shared text watcher; type selects which target it serves.
public final class EmailFieldWatcher implements TextWatcher {
    /**
     * type fixes the class of target: 0 EmailAuthFragment, 1 SearchView, 2 v2.e_2, anything else
     * TextInputLayout. A mismatched pair throws ClassCastException on the first edit.
     */
    public final int type;
    public final Object target;

    public EmailFieldWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                e_2 delegate = (e_2) this.target;
                // While delegate.a has suffix text, d is not called at all.
                if (delegate.a.getSuffixText() != null) {
                    return;
                }
                // d gets true only while delegate.a has focus and the text is non-empty.
                delegate.d(delegate.a.hasFocus() && editable.length() > 0);
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.s(!textInputLayout.W0, false);
                if (textInputLayout.u) {
                    // n and t run only when u and B are set; each receives the new text length.
                    textInputLayout.n(editable.length());
                }
                if (textInputLayout.B) {
                    textInputLayout.t(editable.length());
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // beforeTextChanged does nothing for any type.
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                ((EmailAuthFragment) this.target).showEmailError(null);
                return;
            case 1:
                SearchView searchView = (SearchView) this.target;
                boolean isEmpty = TextUtils.isEmpty(searchView.A.getText());
                searchView.j0 = searchView.A.getText();
                boolean showVoice = true;
                searchView.x(!isEmpty);
                // showVoice stays true only when i0 is set, b0 is clear and the query is empty. In
                // that case F is hidden and H shown; otherwise H is hidden.
                if (!searchView.i0 || searchView.b0 || !isEmpty) {
                    showVoice = false;
                }
                if (showVoice) {
                    searchView.F.setVisibility(8);
                }
                searchView.H.setVisibility(showVoice ? 0 : 8);
                searchView.t();
                searchView.w();
                charSequence.toString();
                return;
            default:
                return;
        }
    }
}

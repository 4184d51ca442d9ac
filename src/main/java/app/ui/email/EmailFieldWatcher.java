package app.ui.email;

import android.text.Editable;
import android.text.TextWatcher;

import com.braleno.monte.ui.fragment.auth.email_auth.EmailAuthFragment;

// Shared text watcher; type selects which target it serves.
public final class EmailFieldWatcher implements TextWatcher {
    /**
     * type fixes the class of target: 0 EmailAuthFragment. The other types were the libraries' own
     * watchers merged in here (SearchView's query, material's clear-text icon, TextInputLayout's
     * counter); the real libraries keep those, so they do nothing here.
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
            default:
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
            default:
                return;
        }
    }
}

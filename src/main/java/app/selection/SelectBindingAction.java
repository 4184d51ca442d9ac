package app.selection;

import app.ui.binding.SelectBinding;

import callback.ActionCallback;

/**
 * Callback that acts on the binding's rvSelect list when fired. It holds the binding for its whole
 * lifetime.
 */
public final class SelectBindingAction implements ActionCallback {
    public final SelectBinding binding;

    public SelectBindingAction(SelectBinding selectBinding) {
        this.binding = selectBinding;
    }

    @Override
    public final void onAction() {
        this.binding.rvSelect.O();
    }
}

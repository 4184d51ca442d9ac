/*
 * Runnable that calls invalidateItemDecorations on the binding's rvSelect, so RecyclerView
 * recomputes item decoration offsets and requests a layout.
 */
package app.selection;

import app.ui.binding.SelectBinding;

import java.lang.Runnable;

public final class SelectBindingAction implements Runnable {
    public final SelectBinding binding;

    public SelectBindingAction(SelectBinding selectBinding) {
        this.binding = selectBinding;
    }

    @Override
    public final void run() {
        this.binding.rvSelect.invalidateItemDecorations();
    }
}

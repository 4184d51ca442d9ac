package app.faq.ui;

import android.view.View;

import app.adapters.ItemAdapterDelegate;
import app.functional.UnaryFunction;

import runtime.ParameterChecks;

import items.FaqItem;

/**
 * Click handler bound to one FAQ row's item and its adapter position.
 */
public final class ToggleItemClickListener implements View.OnClickListener {
    public final FaqItem item;
    public final ItemAdapterDelegate callback;
    public final int position;

    public ToggleItemClickListener(FaqItem $item, ItemAdapterDelegate faqListAdapterItemAdapterDelegate, int $position) {
        this.item = $item;
        this.callback = faqListAdapterItemAdapterDelegate;
        this.position = $position;
    }

    @Override
    public final void onClick(View it) {
        FaqItem $item = this.item;
        ParameterChecks.checkParameter("$item", $item);
        ItemAdapterDelegate this$0 = this.callback;
        ParameterChecks.checkParameter("this$0", this$0);
        // The flag is flipped before the listener runs, so the listener sees the new expanded
        // state.
        $item.expanded = !$item.expanded;
        ((UnaryFunction) this$0.clickListener).invoke(Integer.valueOf(this.position));
    }
}

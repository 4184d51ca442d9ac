/*
 * Click handler bound to one FAQ item and its adapter position. Each click flips the item's
 * expanded flag and then reports the item and the position to the delegate's click listener.
 */
package app.faq.ui;

import android.view.View;

import app.adapters.ItemAdapterDelegate;
import app.functional.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import app.faq.Faq;

public final class ToggleItemClickListener implements View.OnClickListener {
    public final Faq item;
    public final ItemAdapterDelegate callback;
    public final int position;

    public ToggleItemClickListener(Faq $item, ItemAdapterDelegate faqListAdapterItemAdapterDelegate, int $position) {
        this.item = $item;
        this.callback = faqListAdapterItemAdapterDelegate;
        this.position = $position;
    }

    @Override
    public final void onClick(View it) {
        Faq $item = this.item;
        Intrinsics.checkNotNullParameter($item, "$item");
        ItemAdapterDelegate this$0 = this.callback;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag is flipped before the callback so the listener sees the new state, for example
        // a collapsed item arriving as expanded.
        $item.setItemExpand(!$item.isItemExpand());
        this$0.clickListener.invoke($item, Integer.valueOf(this.position));
    }
}

/*
 * View holder for one FAQ row. It gets its row view from the parent and keeps a binding and the
 * adapter delegate for later clicks.
 */
package app.faq.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import databinding.ItemFaqBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final ItemFaqBinding binding;
    public final ItemAdapterDelegate listener;

    public FaqViewHolder(ItemAdapterDelegate listener2, RecyclerView parent) {
        // Java requires the super call to come first, so the null check on parent runs only after
        // findOrInflate has already used it.
        super(((ItemFaqBinding) ViewGroupChildren.findOrInflate(parent, FaqItemInflater.INFLATER)).root);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.listener = listener2;
        this.binding = ItemFaqBinding.bind(itemView);
    }
}

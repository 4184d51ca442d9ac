/*
 * Row holder built from the view that ViewGroupChildren.findOrInflate returns for
 * NewsItemInflater, holding a CardImageTextBinding over it and the owning adapter delegate.
 */
package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.CardImageTextBinding;

import kotlin.jvm.internal.Intrinsics;



public final class NewsItemHolder extends RecyclerView.ViewHolder {
    public final CardImageTextBinding binding;
    public final ItemAdapterDelegate owner;

    public NewsItemHolder(ItemAdapterDelegate owner, RecyclerView parent) {
        // The cast requires findOrInflate to return a CardImageTextBinding; its root becomes
        // itemView, which the binding below wraps again.
        super(((CardImageTextBinding) ViewGroupChildren.findOrInflate(parent, NewsItemInflater.INSTANCE)).root);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.owner = owner;
        this.binding = CardImageTextBinding.bind(itemView);
    }
}

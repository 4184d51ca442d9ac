package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import extensions.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.CardImageTextBinding;

import k6.h_2;

import o0.V;

public final class NewsItemHolder extends V {
    public final CardImageTextBinding binding;
    public final ItemAdapterDelegate owner;

    public NewsItemHolder(ItemAdapterDelegate owner, RecyclerView parent) {
        h_2.f("parent", parent);
        this.owner = owner;
        // The root comes from a binding built with NewsItemInflater.INSTANCE and must exist before
        // super, which takes it as the item view.
        ConstraintLayout root = ((CardImageTextBinding) ViewGroupChildren.findChild(parent, NewsItemInflater.INSTANCE)).root;
        super(root);
        this.binding = CardImageTextBinding.bind(root);
    }
}

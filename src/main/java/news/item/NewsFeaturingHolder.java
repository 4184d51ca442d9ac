package news.item;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import extensions.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.CardImageTextSimpleBinding;

import k6.h_2;

import o0.V;

public final class NewsFeaturingHolder extends V {
    public final CardImageTextSimpleBinding binding;
    public final ItemAdapterDelegate owner;

    public NewsFeaturingHolder(ItemAdapterDelegate owner, RecyclerView parent) {
        h_2.f("parent", parent);
        this.owner = owner;
        // The root comes from a binding built with NewsFeaturingInflater.INSTANCE and must exist
        // before super, which takes it as the item view.
        CardView root = ((CardImageTextSimpleBinding) ViewGroupChildren.findChild(parent, NewsFeaturingInflater.INSTANCE)).root;
        super(root);
        this.binding = CardImageTextSimpleBinding.bind(root);
    }
}

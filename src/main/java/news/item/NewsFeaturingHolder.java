/*
 * Row holder whose item view comes from ViewGroupChildren.findOrInflate with
 * NewsFeaturingInflater; it keeps a CardImageTextSimpleBinding over that view and the adapter
 * delegate that created it.
 */
package news.item;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.CardImageTextSimpleBinding;

import kotlin.jvm.internal.Intrinsics;



public final class NewsFeaturingHolder extends RecyclerView.ViewHolder {
    public final CardImageTextSimpleBinding binding;
    public final ItemAdapterDelegate owner;

    public NewsFeaturingHolder(ItemAdapterDelegate owner, RecyclerView parent) {
        // The returned object must be a CardImageTextSimpleBinding or this cast throws
        // ClassCastException before the holder exists.
        super(((CardImageTextSimpleBinding) ViewGroupChildren.findOrInflate(parent, NewsFeaturingInflater.INSTANCE)).root);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.owner = owner;
        this.binding = CardImageTextSimpleBinding.bind(itemView);
    }
}

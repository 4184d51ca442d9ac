/*
 * Row holder for the language-and-units item. Its view comes from findOrInflate with the matching
 * inflater, and it keeps a binding and the delegate that created it.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.ImageTextCheckBinding;
import ui.ViewGroupChildren;

public final class LanguageAndUnitsViewHolder extends RecyclerView.ViewHolder
{
    public final ImageTextCheckBinding binding;

    public final ItemAdapterDelegate adapter;

    public LanguageAndUnitsViewHolder(ItemAdapterDelegate adapter, RecyclerView parent)
    {
        super(((ImageTextCheckBinding) ViewGroupChildren.findOrInflate(parent,
                LanguageAndUnitsInflater.INFLATER)).root);

        this.adapter = adapter;

        // Binding itemView again yields a binding over the same root view that was handed to
        // super.
        binding = ImageTextCheckBinding.bind(itemView);
    }
}

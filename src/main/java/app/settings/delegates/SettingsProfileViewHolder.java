/*
 * Holder for the profile row. Its view comes from findOrInflate with the profile inflater, and it
 * keeps a two-image, two-text binding and its delegate.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.TwoImageTwoTextBinding;
import ui.ViewGroupChildren;

public final class SettingsProfileViewHolder extends RecyclerView.ViewHolder
{
    public final TwoImageTwoTextBinding binding;

    public final ItemAdapterDelegate adapter;

    public SettingsProfileViewHolder(ItemAdapterDelegate adapter, RecyclerView parent)
    {
        super(((TwoImageTwoTextBinding) ViewGroupChildren.findOrInflate(parent, SettingsProfileInflater.INFLATER)).root);

        this.adapter = adapter;

        // Binds itemView, the root passed to super, so the binding and the holder share one view
        // tree.
        binding = TwoImageTwoTextBinding.bind(itemView);
    }
}

/*
 * Holder for the social settings row. Its view comes from findOrInflate with the social inflater,
 * and it stores a binding together with the delegate that built it.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.ImageTextDividerBinding;
import ui.ViewGroupChildren;

public final class SocialSettingsViewHolder extends RecyclerView.ViewHolder
{
    public final ImageTextDividerBinding binding;

    public final ItemAdapterDelegate adapter;

    public SocialSettingsViewHolder(ItemAdapterDelegate adapter, RecyclerView parent)
    {
        super(((ImageTextDividerBinding) ViewGroupChildren.findOrInflate(parent, SocialSettingsInflater.INFLATER)).root);

        this.adapter = adapter;

        // Binds itemView, which is the same root view that was passed to super.
        binding = ImageTextDividerBinding.bind(itemView);
    }
}

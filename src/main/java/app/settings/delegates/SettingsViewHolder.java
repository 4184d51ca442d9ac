/*
 * Holder for a plain settings row. findOrInflate with the settings inflater supplies its view, and
 * the holder keeps a binding and its delegate.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapterDelegate;
import app.ui.binding.TextDividerBinding;
import ui.ViewGroupChildren;

public final class SettingsViewHolder extends RecyclerView.ViewHolder
{
    public final TextDividerBinding binding;

    public final ItemAdapterDelegate adapter;

    public SettingsViewHolder(ItemAdapterDelegate adapter, RecyclerView parent)
    {
        super(((TextDividerBinding) ViewGroupChildren.findOrInflate(parent, SettingsInflater.INFLATER)).root);

        this.adapter = adapter;

        // Rebinds the same root that super received as itemView.
        binding = TextDividerBinding.bind(itemView);
    }
}

/*
 * Holder for the settings title row. It takes its view from findOrInflate with the title inflater
 * and keeps a binding over it.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.TwoTextBinding;
import ui.ViewGroupChildren;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
    public final TwoTextBinding binding;

    public TitleViewHolder(RecyclerView parent)
    {
        super(((TwoTextBinding) ViewGroupChildren.findOrInflate(parent, TitleInflater.INFLATER)).root);

        // Both binding fields are the root text view, so itemView must be a MaterialTextView.
        binding = new TwoTextBinding((MaterialTextView) itemView, (MaterialTextView) itemView);
    }
}

/*
 * Holder for the version row. Its view comes from findOrInflate with the version inflater, and it
 * keeps a binding over it.
 */
package app.settings.delegates;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.TwoTextSimpleBinding;
import ui.ViewGroupChildren;

public final class VersionViewHolder extends RecyclerView.ViewHolder
{
    public final TwoTextSimpleBinding binding;

    public VersionViewHolder(RecyclerView parent)
    {
        super(((TwoTextSimpleBinding) ViewGroupChildren.findOrInflate(parent, VersionInflater.INFLATER)).root);

        // Uses the root text view for both binding fields, so itemView must be a MaterialTextView.
        binding = new TwoTextSimpleBinding((MaterialTextView) itemView, (MaterialTextView) itemView);
    }
}

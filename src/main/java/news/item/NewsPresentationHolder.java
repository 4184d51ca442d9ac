/*
 * Row holder with no adapter owner, whose item view comes from ViewGroupChildren.findOrInflate
 * with NewsPresentationInflater and is wrapped in an ImageTwoTextRootBinding.
 */
package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewGroupChildren;

import app.ui.binding.ImageTwoTextRootBinding;

import kotlin.jvm.internal.Intrinsics;



public final class NewsPresentationHolder extends RecyclerView.ViewHolder {
    public final ImageTwoTextRootBinding binding;

    public NewsPresentationHolder(RecyclerView parent) {
        // Throws ClassCastException if findOrInflate returns anything other than an
        // ImageTwoTextRootBinding.
        super(((ImageTwoTextRootBinding) ViewGroupChildren.findOrInflate(parent, NewsPresentationInflater.INSTANCE)).root);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.binding = ImageTwoTextRootBinding.bind(itemView);
    }
}

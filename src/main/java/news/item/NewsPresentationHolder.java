package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import extensions.ViewGroupChildren;

import app.ui.binding.ImageTwoTextRootBinding;

import k6.h_2;

import o0.V;

public final class NewsPresentationHolder extends V {
    public final ImageTwoTextRootBinding binding;

    public NewsPresentationHolder(RecyclerView parent) {
        h_2.f("parent", parent);
        // The root is obtained through NewsPresentationInflater.INSTANCE before super, which takes
        // it as the item view.
        ConstraintLayout root = ((ImageTwoTextRootBinding) ViewGroupChildren.findChild(parent, NewsPresentationInflater.INSTANCE)).root;
        super(root);
        this.binding = ImageTwoTextRootBinding.bind(root);
    }
}

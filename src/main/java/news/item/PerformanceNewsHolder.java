package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import extensions.ViewGroupChildren;

import app.ui.binding.ImageOnlyBinding;

import k6.h_2;

import o0.V;

public final class PerformanceNewsHolder extends V {
    public final ImageOnlyBinding binding;

    public PerformanceNewsHolder(RecyclerView parent) {
        h_2.f("parent", parent);
        // The root is obtained through PerformanceNewsInflater.INSTANCE before super, which takes
        // it as the item view.
        ConstraintLayout root = ((ImageOnlyBinding) ViewGroupChildren.findChild(parent, PerformanceNewsInflater.INSTANCE)).root;
        super(root);
        this.binding = ImageOnlyBinding.bind(root);
    }
}

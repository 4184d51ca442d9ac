/*
 * Row holder with no adapter owner that wraps the view from ViewGroupChildren.findOrInflate with
 * PerformanceNewsInflater in an ImageOnlyBinding.
 */
package news.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewGroupChildren;

import app.ui.binding.ImageOnlyBinding;

import kotlin.jvm.internal.Intrinsics;



public final class PerformanceNewsHolder extends RecyclerView.ViewHolder {
    public final ImageOnlyBinding binding;

    public PerformanceNewsHolder(RecyclerView parent) {
        // The cast needs an ImageOnlyBinding back from findOrInflate, or construction fails with
        // ClassCastException.
        super(((ImageOnlyBinding) ViewGroupChildren.findOrInflate(parent, PerformanceNewsInflater.INSTANCE)).root);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.binding = ImageOnlyBinding.bind(itemView);
    }
}

package app.faq.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import inflation.ViewGroupChildren;

import app.adapters.ItemAdapterDelegate;
import databinding.ItemFaqBinding;
import holders.BaseViewHolder;

import runtime.ParameterChecks;

public final class FaqViewHolder extends BaseViewHolder {
    public final ItemFaqBinding binding;
    public final ItemAdapterDelegate listener;

    public FaqViewHolder(ItemAdapterDelegate listener2, RecyclerView parent) {
        ParameterChecks.checkParameter("parent", parent);
        // The row is inflated through INFLATER, then binding is bound again on the same root view.
        ConstraintLayout root = ((ItemFaqBinding) ViewGroupChildren.inflate(parent, FaqItemInflater.INFLATER)).root;
        super(root);
        this.listener = listener2;
        this.binding = ItemFaqBinding.bind(root);
    }
}

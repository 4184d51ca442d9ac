package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFineTuningInfoBinding;

import k6.h_2;

import o0.V;

public final class FineTuningInfoViewHolder extends V {
   public final ItemFineTuningInfoBinding binding;

   public FineTuningInfoViewHolder(RecyclerView parent) {
      h_2.f("parent", parent);
      // The row is inflated through INFLATER, and the holder's binding is then bound again from
      // that same root view.
      ConstraintLayout root = ((ItemFineTuningInfoBinding)a.a_2.c(parent, FineTuningInfoInflater.INFLATER)).root;
      super(root);
      this.binding = ItemFineTuningInfoBinding.bind(root);
   }
}

/*
 * RecyclerView holder for one fine-tuning info row, keeping its view binding.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFineTuningInfoBinding;

import kotlin.jvm.internal.Intrinsics;
import ui.ViewGroupChildren;


public final class FineTuningInfoViewHolder extends RecyclerView.ViewHolder {
   public final ItemFineTuningInfoBinding binding;

   public FineTuningInfoViewHolder(RecyclerView parent) {
      // The row comes from ViewGroupChildren.findOrInflate with the shared INFLATER, and its root
      // becomes itemView. The parent check can only run after super.
      super(((ItemFineTuningInfoBinding)ViewGroupChildren.findOrInflate(parent, FineTuningInfoInflater.INFLATER)).root);
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The binding is rebuilt from itemView, the same root passed to super.
      this.binding = ItemFineTuningInfoBinding.bind(itemView);
   }
}

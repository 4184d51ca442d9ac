/*
 * Binds one row of the preview's info list, either through the constructor or through bind, which
 * looks the children up inside an inflated row.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_fine_tuning_info: one entry of the fine tuning preview's info list.
 */
public final class ItemFineTuningInfoBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView ivImage;
   public final MaterialTextView tvTitle;
   public final MaterialTextView tvDescription;

   public ItemFineTuningInfoBinding(ConstraintLayout root, AppCompatImageView ivImage, MaterialTextView tvTitle, MaterialTextView tvDescription) {
      this.root = root;
      this.ivImage = ivImage;
      this.tvTitle = tvTitle;
      this.tvDescription = tvDescription;
   }

   @Override
   public View getRoot() {
      return root;
   }

   /**
    * Requires view to be the row's ConstraintLayout root, or the cast throws ClassCastException.
    * findViewById searches view and its descendants; a missing id yields a null field, and a found
    * view of another type fails the implicit cast to the parameter type.
    */
   public static ItemFineTuningInfoBinding bind(View view) {
      return new ItemFineTuningInfoBinding((ConstraintLayout) view, view.findViewById(R.id.image),
              view.findViewById(R.id.title), view.findViewById(R.id.description));
   }
}

/*
 * Keeps an FAQ row's views in one object: the question and answer texts, a divider, an inner
 * container and an image. bind builds it from a view that is already inflated and looks each child
 * up once by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of faq_item_inflater: a question that opens to show its answer.
 */
public final class ItemFaqBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialTextView subtitle;
   public final MaterialTextView title;
   public final View itemDivider;
   public final LinearLayout container;
   public final AppCompatImageView image;

   public ItemFaqBinding(ConstraintLayout root, MaterialTextView subtitle, MaterialTextView title, View itemDivider, LinearLayout container, AppCompatImageView image) {
      this.root = root;
      this.subtitle = subtitle;
      this.title = title;
      this.itemDivider = itemDivider;
      this.container = container;
      this.image = image;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * The cast requires the row's root to be a ConstraintLayout, else a ClassCastException is
    * thrown, and findViewById returns null for an id the layout lacks. The itemDivider field is
    * filled from the divider id.
    */
   public static ItemFaqBinding bind(View view) {
      return new ItemFaqBinding((ConstraintLayout) view, view.findViewById(R.id.subtitle), view.findViewById(R.id.title),
              view.findViewById(R.id.divider), view.findViewById(R.id.container), view.findViewById(R.id.image));
   }
}

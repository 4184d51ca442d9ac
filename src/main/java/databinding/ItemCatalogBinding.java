/*
 * Keeps the three views of one catalogue row together, so code that fills a row sets its title and
 * selection mark through fields instead of searching the view tree each time.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of item_catalog, one choice of the vehicle selection list.
 */
public final class ItemCatalogBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialTextView tvTitle;
   public final AppCompatImageView ivSelect;

   public ItemCatalogBinding(ConstraintLayout root, MaterialTextView tvTitle, AppCompatImageView ivSelect) {
      this.root = root;
      this.tvTitle = tvTitle;
      this.ivSelect = ivSelect;
   }

   @Override
   public final View getRoot() {
      // The row's own container, the view that a list or parent places on screen.
      return this.root;
   }
}

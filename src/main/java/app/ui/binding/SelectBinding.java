/*
 * Holds one vehicle-selection page's views: the choice list, a skeleton placeholder, cancel and
 * next buttons and the title and description texts, all final and set once.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.view.SkeletonView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_select, one page of the vehicle selection: the list of choices and its buttons.
 */
public final class SelectBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton cancelButton;
   public final MaterialButton nextButton;
   public final RecyclerView rvSelect;
   public final SkeletonView skeletonView;
   public final MaterialTextView description;
   public final MaterialTextView title;

   /**
    * description comes before title in the parameters, so a call written in reading order, title
    * then description, compiles and swaps the two texts; cancelButton and nextButton are likewise
    * told apart only by position.
    */
   public SelectBinding(ConstraintLayout root, MaterialButton cancelButton, MaterialButton nextButton, RecyclerView rvSelect, SkeletonView skeletonView, MaterialTextView description, MaterialTextView title) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.nextButton = nextButton;
      this.rvSelect = rvSelect;
      this.skeletonView = skeletonView;
      this.description = description;
      this.title = title;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

/*
 * Gathers the preview screen's views: the start button, the main container, two circle images and
 * the toolbar. Nothing is looked up here; the constructor stores the views in the order given, and
 * getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of fragment_select_vehicle_preview: two animated circles, the toolbar and the start button.
 */
public final class SelectVehiclePreviewBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton button;
   public final ConstraintLayout clMainContainer;
   /**
    * Both circles are ShapeableImageViews, whose shape and corners come from their shape
    * appearance rather than from the image.
    */
   public final ShapeableImageView ivBigCircle;
   public final ShapeableImageView ivLowCircle;
   public final MaterialToolbar toolbar;

   public SelectVehiclePreviewBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout clMainContainer, ShapeableImageView ivBigCircle, ShapeableImageView ivLowCircle, MaterialToolbar toolbar) {
      this.root = root;
      this.button = button;
      this.clMainContainer = clMainContainer;
      this.ivBigCircle = ivBigCircle;
      this.ivLowCircle = ivLowCircle;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

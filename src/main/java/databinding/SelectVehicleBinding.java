/*
 * Gathers the vehicle selection screen's views: the stage indicator, the toolbar and the pager
 * that holds the selection steps. The fields are final and set only by the constructor, which
 * stores what it is given.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.braleno.monte.ui.common.view.StageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_select_vehicle: the pairing stages, the toolbar and the pager of selection steps.
 */
public final class SelectVehicleBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * root and rootView are separate fields, both ConstraintLayouts, and getRoot returns root.
    */
   public final ConstraintLayout rootView;
   public final StageView stageView;
   public final MaterialToolbar toolbar;
   public final ViewPager2 pager;

   public SelectVehicleBinding(ConstraintLayout root, ConstraintLayout rootView, StageView stageView, MaterialToolbar toolbar, ViewPager2 pager) {
      this.root = root;
      this.rootView = rootView;
      this.stageView = stageView;
      this.toolbar = toolbar;
      this.pager = pager;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

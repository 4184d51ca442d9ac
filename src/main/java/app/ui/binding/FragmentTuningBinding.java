/*
 * Holds the tuning screen's views: headline texts, a demo button, the fine tuning layout with its
 * progress bar and success image, two lists, the nsNews scroll view, an action button and the
 * selected-mode widget. The constructor takes seventeen views in field order and stores each in a
 * final field with no checks. There is no field named root: getRoot answers with clMain.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_tuning that the tuning screen uses; the root is the coordinator.
 */
public final class FragmentTuningBinding implements ViewBinding {
   public final CoordinatorLayout clMain;
   public final MaterialTextView tvPrimary;
   public final MaterialTextView tvSecondary;
   public final MaterialButton btnDemo;
   public final ConstraintLayout clFineTuning;
   public final ConstraintLayout clImportant;
   /**
    * coordinator is stored apart from clMain although both are CoordinatorLayout; whether they are
    * one view depends only on what the caller passes.
    */
   public final CoordinatorLayout coordinator;
   public final FloatingActionButton fabAction;
   public final AppCompatImageView ivFineTuningSuccess;
   public final NestedScrollView nsNews;
   public final ProgressBar pbFineTuning;
   public final RecyclerView rvFirst;
   public final RecyclerView rvSecond;
   public final MaterialToolbar toolbar;
   public final MaterialTextView tvStatus;
   public final MaterialTextView tvCarInfo;
   public final MonteSelectedModeWidget widgetSelectedMode;

   /**
    * rvFirst and rvSecond are adjacent RecyclerView parameters, as are tvStatus and tvCarInfo;
    * swapping either pair compiles and sends content meant for one view to the other.
    */
   public FragmentTuningBinding(CoordinatorLayout clMain, MaterialTextView tvPrimary, MaterialTextView tvSecondary, MaterialButton btnDemo, ConstraintLayout clFineTuning, ConstraintLayout clImportant, CoordinatorLayout coordinator, FloatingActionButton fabAction, AppCompatImageView ivFineTuningSuccess, NestedScrollView nsNews, ProgressBar pbFineTuning, RecyclerView rvFirst, RecyclerView rvSecond, MaterialToolbar toolbar, MaterialTextView tvStatus, MaterialTextView tvCarInfo, MonteSelectedModeWidget widgetSelectedMode) {
      this.clMain = clMain;
      this.tvPrimary = tvPrimary;
      this.tvSecondary = tvSecondary;
      this.btnDemo = btnDemo;
      this.clFineTuning = clFineTuning;
      this.clImportant = clImportant;
      this.coordinator = coordinator;
      this.fabAction = fabAction;
      this.ivFineTuningSuccess = ivFineTuningSuccess;
      this.nsNews = nsNews;
      this.pbFineTuning = pbFineTuning;
      this.rvFirst = rvFirst;
      this.rvSecond = rvSecond;
      this.toolbar = toolbar;
      this.tvStatus = tvStatus;
      this.tvCarInfo = tvCarInfo;
      this.widgetSelectedMode = widgetSelectedMode;
   }

   /**
    * Returns clMain, so that CoordinatorLayout is what the screen attaches, not coordinator should
    * the two differ.
    */
   @Override
   public final View getRoot() {
      return this.clMain;
   }
}

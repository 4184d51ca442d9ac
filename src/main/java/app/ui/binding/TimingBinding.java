/*
 * Keeps the timing screen's views, found once: two buttons, the toolbar, the TimingTrackerVIew,
 * and the speed and timer texts. getRoot exposes root as the content view, and nothing is
 * reassigned after the constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.view.TimingTrackerVIew;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_timing; the root also fills the clMain slot.
 */
public final class TimingBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnShowResults;
   public final MaterialButton btnStop;
   public final ConstraintLayout clMain;
   public final MaterialToolbar toolbar;
   public final TimingTrackerVIew timingTracker;
   public final MaterialTextView tvSpeedMeasure;
   public final MaterialTextView tvTimer;

   /**
    * Arguments map onto fields by position. root and clMain share a type, and so do tvSpeedMeasure
    * and tvTimer, so only the order keeps each pair apart.
    */
   public TimingBinding(ConstraintLayout root, MaterialButton btnShowResults, MaterialButton btnStop, ConstraintLayout clMain, MaterialToolbar toolbar, TimingTrackerVIew timingTracker, MaterialTextView tvSpeedMeasure, MaterialTextView tvTimer) {
      this.root = root;
      this.btnShowResults = btnShowResults;
      this.btnStop = btnStop;
      this.clMain = clMain;
      this.toolbar = toolbar;
      this.timingTracker = timingTracker;
      this.tvSpeedMeasure = tvSpeedMeasure;
      this.tvTimer = tvTimer;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

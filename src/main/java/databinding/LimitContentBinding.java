/*
 * Gathers the speed limit screen's views: the limit and live speed texts, the statistics texts,
 * the start and stop controls, and the toolbar. The fields are final and filled only by the
 * constructor, so each reference stays as the builder passes it, and getRoot hands out the outer
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_limit: the limit, the current speed against it, drive statistics and stop time.
 */
public final class LimitContentBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialTextView limitValue;
   public final MaterialButton btnStart;
   public final ConstraintLayout clStartContent;
   public final FloatingActionButton stopButton;
   public final MaterialToolbar toolbar;
   public final MaterialTextView avgSpeed;
   public final MaterialTextView driveSpeed;
   public final MaterialTextView currentValue;
   public final MaterialTextView maxSpeed;
   public final MaterialTextView metricName;
   public final MaterialTextView speedValue;
   public final MaterialTextView tvStart;
   public final MaterialTextView stopTime;

   /**
    * Takes fourteen views in a fixed order, all of them reference types. Callers must pass each
    * view in its own slot, because swapping two views of the same type compiles without complaint.
    */
   public LimitContentBinding(ConstraintLayout root, MaterialTextView limitValue, MaterialButton btnStart, ConstraintLayout clStartContent, FloatingActionButton stopButton, MaterialToolbar toolbar, MaterialTextView avgSpeed, MaterialTextView driveSpeed, MaterialTextView currentValue, MaterialTextView maxSpeed, MaterialTextView metricName, MaterialTextView speedValue, MaterialTextView tvStart, MaterialTextView stopTime) {
      this.root = root;
      this.limitValue = limitValue;
      this.btnStart = btnStart;
      this.clStartContent = clStartContent;
      this.stopButton = stopButton;
      this.toolbar = toolbar;
      this.avgSpeed = avgSpeed;
      this.driveSpeed = driveSpeed;
      this.currentValue = currentValue;
      this.maxSpeed = maxSpeed;
      this.metricName = metricName;
      this.speedValue = speedValue;
      this.tvStart = tvStart;
      this.stopTime = stopTime;
   }

   @Override
   public final View getRoot() {
      // The outer ConstraintLayout, returned as a plain View for ViewBinding.
      return this.root;
   }
}

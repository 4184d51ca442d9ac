/*
 * Gathers the speed screen's views in one object, each found before construction: the start button
 * and its prompt, the floating button, the tabs and pager, the toolbar, and five text fields for
 * the figures of a drive. Every field is final, so a binding points at the same views for its
 * whole life. getRoot exposes root as the screen's content view.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_speed: start prompt, drive statistics and the pager of speed pages.
 */
public final class SpeedBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnStart;
   public final ConstraintLayout clStartContent;
   public final FloatingActionButton fab;
   public final TabLayout tabLayout;
   public final MaterialToolbar toolbar;
   public final MaterialTextView avgSpeed;
   public final MaterialTextView driveSpeed;
   public final MaterialTextView maxSpeed;
   public final MaterialTextView tvStart;
   public final MaterialTextView stopTime;
   public final ViewPager2 pager;

   /**
    * Parameters follow the field order. Five of them are MaterialTextViews, so a caller that swaps
    * avgSpeed and maxSpeed still compiles and shows each figure in the other's place.
    */
   public SpeedBinding(ConstraintLayout root, MaterialButton btnStart, ConstraintLayout clStartContent, FloatingActionButton fab, TabLayout tabLayout, MaterialToolbar toolbar, MaterialTextView avgSpeed, MaterialTextView driveSpeed, MaterialTextView maxSpeed, MaterialTextView tvStart, MaterialTextView stopTime, ViewPager2 pager) {
      this.root = root;
      this.btnStart = btnStart;
      this.clStartContent = clStartContent;
      this.fab = fab;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.avgSpeed = avgSpeed;
      this.driveSpeed = driveSpeed;
      this.maxSpeed = maxSpeed;
      this.tvStart = tvStart;
      this.stopTime = stopTime;
      this.pager = pager;
   }

   /**
    * Returns root, not clStartContent, the other ConstraintLayout.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}

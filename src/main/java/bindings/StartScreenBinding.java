/*
 * Holds the start screen's views: four buttons, the bottom and content layouts, the wave view, and
 * the avatar frame and image. Every field is public and final, filled once by the constructor, and
 * getRoot hands back root.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.view.CircularWaveView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of fragment_start_screen; the RelativeLayout root stands both as the root and as rootView.
 */
public final class StartScreenBinding implements ViewBinding {
   public final RelativeLayout root;
   public final MaterialButton firstButton;
   public final MaterialButton secondButton;
   public final MaterialButton thirdButton;
   public final MaterialButton fourthButton;
   public final ConstraintLayout bottomLayout;
   public final RelativeLayout rootView;
   public final ConstraintLayout contentLayout;
   public final CircularWaveView waveView;
   public final FrameLayout avatarLayout;
   public final ShapeableImageView avatarImage;

   /**
    * Arguments are assigned by position. The four MaterialButtons, two RelativeLayouts and two
    * ConstraintLayouts share types, so passing secondButton where firstButton belongs compiles and
    * wires the wrong view.
    */
   public StartScreenBinding(RelativeLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, ConstraintLayout bottomLayout, RelativeLayout rootView, ConstraintLayout contentLayout, CircularWaveView waveView, FrameLayout avatarLayout, ShapeableImageView avatarImage) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.bottomLayout = bottomLayout;
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.waveView = waveView;
      this.avatarLayout = avatarLayout;
      this.avatarImage = avatarImage;
   }

   /**
    * Returns root. rootView is only a field and is never read here.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}

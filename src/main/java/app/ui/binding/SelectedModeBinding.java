/*
 * Holds the selected-mode widget's views in final fields set once by the constructor; getRoot
 * returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of monte_selected_mode_widget: the mode button and icon, the mode title and the chip's name and serial.
 */
public final class SelectedModeBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * modeButton is a LinearLayout, not a button type, so taps reach it through
    * View.setOnClickListener.
    */
   public final LinearLayout modeButton;
   public final ConstraintLayout modeLayout;
   public final AppCompatImageView modeIcon;
   public final MaterialTextView modeTitle;
   public final MaterialTextView tvChipName;
   public final MaterialTextView tvChipSerial;

   /**
    * modeTitle, tvChipName and tvChipSerial are three adjacent MaterialTextView parameters;
    * swapping name and serial compiles and binds each field to the other's view.
    */
   public SelectedModeBinding(ConstraintLayout root, LinearLayout modeButton, ConstraintLayout modeLayout, AppCompatImageView modeIcon, MaterialTextView modeTitle, MaterialTextView tvChipName, MaterialTextView tvChipSerial) {
      this.root = root;
      this.modeButton = modeButton;
      this.modeLayout = modeLayout;
      this.modeIcon = modeIcon;
      this.modeTitle = modeTitle;
      this.tvChipName = tvChipName;
      this.tvChipSerial = tvChipSerial;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

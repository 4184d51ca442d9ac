/*
 * Exposes the final-adjustment alert's three buttons as final fields for wiring; getRoot returns
 * root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of final_adjustment_alert: its three buttons.
 */
public final class FinalAdjustmentAlertBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton firstButton;
   public final MaterialButton secondButton;
   public final MaterialButton thirdButton;

   /**
    * The fields match ChangeModeAlertBinding exactly, yet the two are unrelated types, so code
    * wiring one alert cannot take the other without overloads; as there, button order in the call
    * decides the fields.
    */
   public FinalAdjustmentAlertBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

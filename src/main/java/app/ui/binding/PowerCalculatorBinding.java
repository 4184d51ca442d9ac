/*
 * Holds the power calculator screen's views: a back button, four value buttons plus a torque
 * switch, the car image container, two custom progress bars, hint texts and the model and info
 * labels. Values come in stock and second-variant pairs, with a button, a bar and a hint per
 * variant. The constructor stores sixteen views unchanged in final fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.widget.CustomProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_power_calculator: stock and with-Monte values of power and torque, their bars and hints.
 */
public final class PowerCalculatorBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageButton btnBack;
   public final MaterialButton btnPowerStock;
   public final MaterialButton btnPowerWithMonte;
   /**
    * Only torque has a switch among these fields; no power counterpart exists.
    */
   public final MaterialButton btnTorqueSwitch;
   public final MaterialButton btnTorqueStock;
   public final MaterialButton btnTorqueWithMonte;
   public final ConstraintLayout clCarImgContainer;
   public final ConstraintLayout clContainer;
   public final AppCompatImageView imageView;
   public final CustomProgressBar progressStock;
   /**
    * Both bars share the custom progress bar type, so the second-variant bar is driven through the
    * same API as progressStock.
    */
   public final CustomProgressBar progressWithMonte;
   public final MaterialTextView tvInfo;
   public final MaterialTextView tvHintStock;
   public final MaterialTextView tvHintWithMonte;
   public final MaterialTextView tvModel;

   /**
    * The five MaterialButton parameters are adjacent, with btnTorqueSwitch between the power and
    * torque pairs; a misordered call compiles and ties each field to the wrong button.
    */
   public PowerCalculatorBinding(ConstraintLayout root, AppCompatImageButton btnBack, MaterialButton btnPowerStock, MaterialButton btnPowerWithMonte, MaterialButton btnTorqueSwitch, MaterialButton btnTorqueStock, MaterialButton btnTorqueWithMonte, ConstraintLayout clCarImgContainer, ConstraintLayout clContainer, AppCompatImageView imageView, CustomProgressBar progressStock, CustomProgressBar progressWithMonte, MaterialTextView tvInfo, MaterialTextView tvHintStock, MaterialTextView tvHintWithMonte, MaterialTextView tvModel) {
      this.root = root;
      this.btnBack = btnBack;
      this.btnPowerStock = btnPowerStock;
      this.btnPowerWithMonte = btnPowerWithMonte;
      this.btnTorqueSwitch = btnTorqueSwitch;
      this.btnTorqueStock = btnTorqueStock;
      this.btnTorqueWithMonte = btnTorqueWithMonte;
      this.clCarImgContainer = clCarImgContainer;
      this.clContainer = clContainer;
      this.imageView = imageView;
      this.progressStock = progressStock;
      this.progressWithMonte = progressWithMonte;
      this.tvInfo = tvInfo;
      this.tvHintStock = tvHintStock;
      this.tvHintWithMonte = tvHintWithMonte;
      this.tvModel = tvModel;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

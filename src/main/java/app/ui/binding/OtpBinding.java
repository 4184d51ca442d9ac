/*
 * Holds the code-entry step's views: the pin input, submit button, toolbar and six text views for
 * editing, errors, resending, the subtitle and the terms. Every field is final and set once by the
 * constructor, so one instance serves one inflated layout.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.widget.MontePinView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_otp that the code step reads or wires.
 */
public final class OtpBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton submitButton;
   /**
    * pinView has a custom pin-entry type, unlike the other fields, which use platform or Material
    * classes.
    */
   public final MontePinView pinView;
   public final MaterialToolbar toolbar;
   public final MaterialTextView editView;
   public final MaterialTextView tvPinError;
   public final MaterialTextView tvResend;
   public final MaterialTextView tvResendTimer;
   public final MaterialTextView subtitleView;
   public final MaterialTextView tvTncAndPolicy;

   /**
    * The six MaterialTextView parameters follow one another; a call that swaps tvResend and
    * tvResendTimer compiles and leaves each field on the other's view.
    */
   public OtpBinding(ConstraintLayout root, MaterialButton submitButton, MontePinView pinView, MaterialToolbar toolbar, MaterialTextView editView, MaterialTextView tvPinError, MaterialTextView tvResend, MaterialTextView tvResendTimer, MaterialTextView subtitleView, MaterialTextView tvTncAndPolicy) {
      this.root = root;
      this.submitButton = submitButton;
      this.pinView = pinView;
      this.toolbar = toolbar;
      this.editView = editView;
      this.tvPinError = tvPinError;
      this.tvResend = tvResend;
      this.tvResendTimer = tvResendTimer;
      this.subtitleView = subtitleView;
      this.tvTncAndPolicy = tvTncAndPolicy;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

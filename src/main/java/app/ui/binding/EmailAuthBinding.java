/*
 * Holds the views of the e-mail entry step: the input and its custom layout wrapper, the submit
 * button, the toolbar and three text views. Each field is final and set once, so a new binding is
 * needed for each inflated layout.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braleno.monte.ui.common.widget.MonteTextInputLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_email_auth that the e-mail step reads or wires.
 */
public final class EmailAuthBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton submitButton;
   public final TextInputEditText etEmail;
   public final MonteTextInputLayout emailLayout;
   public final MaterialToolbar toolbar;
   public final MaterialTextView editEmailView;
   public final MaterialTextView emailHintView;
   public final MaterialTextView tvTncAndPolicy;

   /**
    * editEmailView, emailHintView and tvTncAndPolicy arrive as three adjacent MaterialTextView
    * parameters; only their order tells them apart, so a misordered call compiles and binds each
    * field to the wrong view.
    */
   public EmailAuthBinding(ConstraintLayout root, MaterialButton submitButton, TextInputEditText etEmail, MonteTextInputLayout emailLayout, MaterialToolbar toolbar, MaterialTextView editEmailView, MaterialTextView emailHintView, MaterialTextView tvTncAndPolicy) {
      this.root = root;
      this.submitButton = submitButton;
      this.etEmail = etEmail;
      this.emailLayout = emailLayout;
      this.toolbar = toolbar;
      this.editEmailView = editEmailView;
      this.emailHintView = emailHintView;
      this.tvTncAndPolicy = tvTncAndPolicy;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

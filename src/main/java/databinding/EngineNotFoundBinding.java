/*
 * Holds references to the views of the engine-not-found screen, set once in the constructor and
 * never changed. It inflates nothing and looks nothing up: whoever creates it passes views from
 * the inflated layout, and the Java fields accept null unchecked.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_engine_not_found: the message, the way back and the two mode containers.
 */
public final class EngineNotFoundBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton button;
   public final ConstraintLayout clChip;
   public final ConstraintLayout clMainContainer;
   public final ConstraintLayout clQuavaVex;
   public final MaterialTextView text;

   public EngineNotFoundBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout clChip, ConstraintLayout clMainContainer, ConstraintLayout clQuavaVex, MaterialTextView text) {
      this.root = root;
      this.button = button;
      this.clChip = clChip;
      this.clMainContainer = clMainContainer;
      this.clQuavaVex = clQuavaVex;
      this.text = text;
   }

   /**
    * Returns root, the outer ConstraintLayout, which is the view the host attaches.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}

/*
 * Keeps the auth placeholder screen's views in public final fields set once by the constructor, so
 * each instance stays bound to the views it was given; getRoot hands back root to satisfy
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_auth_placeholder; the root stands both as the root and as the container.
 */
public final class AuthPlaceholderBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout container;
   public final ConstraintLayout contentLayout;
   public final MaterialToolbar toolbar;
   public final MaterialTextView tvStatus;
   /**
    * Typed as plain View, so only View members such as visibility are reachable without a cast.
    */
   public final View loadingBar;

   public AuthPlaceholderBinding(ConstraintLayout root, ConstraintLayout container, ConstraintLayout contentLayout, MaterialToolbar toolbar, MaterialTextView tvStatus, View loadingBar) {
      this.root = root;
      this.container = container;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
      this.tvStatus = tvStatus;
      this.loadingBar = loadingBar;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

/*
 * Keeps references to the share screen's views so a fragment reads them as fields instead of
 * looking each one up. The constructor sets all six once, nothing reassigns them, and getRoot
 * hands back root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_share; the root is also the content drawn into the shared image.
 */
public final class ShareBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout shareContent;
   public final LinearLayout actionsLayout;
   public final RecyclerView recyclerView;
   public final MaterialToolbar toolbar;
   public final MaterialTextView shareButton;

   /**
    * Arguments are assigned by position. root and shareContent are both ConstraintLayouts, so
    * swapping them would still compile.
    */
   public ShareBinding(ConstraintLayout root, ConstraintLayout shareContent, LinearLayout actionsLayout, RecyclerView recyclerView, MaterialToolbar toolbar, MaterialTextView shareButton) {
      this.root = root;
      this.shareContent = shareContent;
      this.actionsLayout = actionsLayout;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.shareButton = shareButton;
   }

   /**
    * This is ViewBinding's contract: the view a fragment returns as its content.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}

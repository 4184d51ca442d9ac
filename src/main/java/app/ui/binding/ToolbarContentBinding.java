/*
 * View binding for a layout with a CoordinatorLayout root, a RecyclerView and a MaterialToolbar.
 * The constructor only stores the three views, and getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContentBinding implements ViewBinding {
   public final CoordinatorLayout root;
   public final RecyclerView recyclerView;
   public final MaterialToolbar toolbar;

   /**
    * Each parameter has its own type, so passing the views in the wrong order fails to compile.
    */
   public ToolbarContentBinding(CoordinatorLayout root, RecyclerView recyclerView, MaterialToolbar toolbar) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

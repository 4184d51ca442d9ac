/*
 * View binding for a layout whose ConstraintLayout root holds a bottom navigation bar. The
 * constructor only stores both views, and getRoot returns the root as ViewBinding requires.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentNavBinding implements ViewBinding {
   public final BottomNavigationView bottomNavigation;
   public final ConstraintLayout root;

   public ContentNavBinding(ConstraintLayout root, BottomNavigationView bottomNavigation) {
      this.root = root;
      this.bottomNavigation = bottomNavigation;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

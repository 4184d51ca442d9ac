package app.animation2;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import i0.E_2;
import i0.z_2;

import k6.h_2;

/**
 * Updates the bottom navigation's visibility on each destination change; the controller argument
 * is not used.
 */
public final class NavVisibilityListener {
    public final BottomNavigationView navView;

    public NavVisibilityListener(BottomNavigationView bottomNavigationView) {
        this.navView = bottomNavigationView;
    }

    public final void updateVisibility(E_2 navController, z_2 navDestination) {
        View bottomNavigationView = this.navView;
        h_2.f("$bottomNavigationView", bottomNavigationView);
        h_2.f("<anonymous parameter 0>", navController);
        h_2.f("destination", navDestination);
        // The bottom navigation is hidden on one destination only.
        bottomNavigationView.setVisibility(navDestination.s == 2131296541 ? 8 : 0);
    }
}

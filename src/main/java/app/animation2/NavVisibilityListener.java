/*
 * Shows or hides a BottomNavigationView each time the NavController reaches a new destination,
 * deciding by the destination id alone; the controller and arguments are ignored.
 */
package app.animation2;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavVisibilityListener implements NavController.OnDestinationChangedListener {
    public final BottomNavigationView navView;

    public NavVisibilityListener(BottomNavigationView bottomNavigationView) {
        this.navView = bottomNavigationView;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        View bottomNavigationView = this.navView;
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // The bottom navigation is hidden on one destination only.
        bottomNavigationView.setVisibility(navDestination.getId() == 2131296541 ? 8 : 0);
    }
}

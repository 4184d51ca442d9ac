package app.animation2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.A_2;
import androidx.lifecycle.z_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import i0.E_2;

import java.util.ArrayList;

import k6.h_2;
import k6.o;
import k6.p_2;

/**
 * Keeps the bottom navigation and the selected controller consistent; only b() acts, and the other
 * two callbacks do nothing.
 */
public final class BackStackSyncListener implements a0_2 {
    public final o isOnFirstFragment;
    public final e0_2 fragmentManager;
    public final String firstFragmentTag;
    public final BottomNavigationView navView;
    public final p_2 firstFragmentGraphId;
    public final A_2 selectedNavController;

    public BackStackSyncListener(o isOnFirstFragment, e0_2 fragmentManager, String firstFragmentTag, BottomNavigationView navView, p_2 firstFragmentGraphId, A_2 selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.navView = navView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void b() {
        h_2.f("$isOnFirstFragment", this.isOnFirstFragment);
        h_2.f("$fragmentManager", this.fragmentManager);
        h_2.f("$this_setupWithNavController", this.navView);
        h_2.f("$firstFragmentGraphId", this.firstFragmentGraphId);
        h_2.f("$selectedNavController", this.selectedNavController);
        // The back stack is scanned only while the isOnFirstFragment flag is false.
        if (!this.isOnFirstFragment.l) {
            h_2.e("firstFragmentTag", this.firstFragmentTag);
            ArrayList backStack = this.fragmentManager.d;
            // A null back stack counts as empty, so the first tab gets selected.
            int count = backStack != null ? backStack.size() : 0;
            boolean found = false;
            for (int i = 0; i < count; i++) {
                // Each entry's i is compared to firstFragmentTag; the first match ends the scan.
                if (h_2.a(((androidx.fragment.app.a_2) this.fragmentManager.d.get(i)).i, this.firstFragmentTag)) {
                    found = true;
                    break;
                }
            }
            // Select the first tab when its fragment is no longer on the back stack.
            if (!found) {
                this.navView.setSelectedItemId(this.firstFragmentGraphId.l);
            }
        }
        // This step runs on every call, whether or not the back stack was scanned.
        z_2 liveData = this.selectedNavController;
        Object obj = liveData.e;
        // A value equal to z_2.j is treated as no controller, so nothing is navigated.
        if (obj == z_2.j) {
            obj = null;
        }
        E_2 navController = (E_2) obj;
        // Navigate to the graph when no destination is shown yet.
        if (navController != null && navController.f() == null) {
            navController.l(navController.h().s, null);
        }
    }

    @Override
    public final void c(Fragment fragment, boolean z) {
    }

    @Override
    public final void a(Fragment fragment, boolean z) {
    }
}

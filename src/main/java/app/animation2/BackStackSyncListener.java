/*
 * Keeps a bottom navigation bar and the selected NavController in step with a FragmentManager's
 * back stack. On every back-stack change it reselects the first tab once that tab's entry has left
 * the stack, unless the shared flag says the first fragment is showing. It then makes sure the
 * current controller shows a destination. The Ref holders are shared with whoever built the
 * listener, so new values written to them are seen on the next event.
 */
package app.animation2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackStackSyncListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Read on each change rather than copied at construction, so its owner can flip it while the
     * listener stays registered.
     */
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final BottomNavigationView navView;
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData selectedNavController;

    public BackStackSyncListener(Ref.BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, BottomNavigationView navView, Ref.IntRef firstFragmentGraphId, MutableLiveData selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.navView = navView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void onBackStackChanged() {
        if (!this.isOnFirstFragment.element) {
            Intrinsics.checkNotNullExpressionValue(this.firstFragmentTag, "firstFragmentTag");
            int count = this.fragmentManager.getBackStackEntryCount();
            boolean found = false;
            // Linear scan by entry name: any entry with a matching name counts. An empty back
            // stack leaves found false, so the first tab gets selected.
            for (int i = 0; i < count; i++) {
                if (Intrinsics.areEqual(this.fragmentManager.getBackStackEntryAt(i).getName(), this.firstFragmentTag)) {
                    found = true;
                    break;
                }
            }
            // Select the first tab when its fragment is no longer on the back stack.
            if (!found) {
                this.navView.setSelectedItemId(this.firstFragmentGraphId.element);
            }
        }
        LiveData liveData = this.selectedNavController;
        NavController navController = (NavController) liveData.getValue();
        // Navigate to the graph when no destination is shown yet.
        if (navController != null && navController.getCurrentDestination() == null) {
            // Navigating to the graph's own id starts the graph at its start destination. This is
            // skipped when the controller is null or already has a destination.
            navController.navigate(navController.getGraph().getId(), null);
        }
    }

    public final void c(Fragment fragment, boolean z) {
    }

    public final void a(Fragment fragment, boolean z) {
    }
}

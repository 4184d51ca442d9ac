/*
 * Set on the home screen's bottom bar. The Ref holders and the LiveData are shared with the code
 * that builds the tabs, so each selection updates the current tag, the first-tab flag and the
 * active controller that this code reads.
 */
package bottomnav

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Switches the home screen's tabs: the selected tab's host is attached and made primary, and a
 * tab other than the first goes on the back stack under the first tab's tag, so Back returns to the
 * first tab. That transaction detaches only the first tab's host, the one attached once the previous
 * tab's transaction is popped: popping it attaches again just what it detached.
 */
class NavItemSelectedListener(
    val fragmentManager: FragmentManager,
    val graphIdToTagMap: SparseArray<String>,
    val selectedItemTag: Ref.ObjectRef<String?>,
    val firstFragmentTag: String,
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Returning false leaves the bar's selection as it was; returning true lets the tapped item
     * show as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A transaction after the state is saved would be lost.
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        // Tapping the tab that is already shown does nothing.
        if (selectedItemTag.element == newlySelectedItemTag) return false
        // Back to the first tab's state before another tab is shown.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            // Only the first tab's host is detached here, because the host being left was already
            // detached by the pop.
            fragmentManager.findFragmentByTag(firstFragmentTag)?.let { transaction.detach(it) }
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        // Computed after the tag is stored, so it reflects the new tab.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        // Observers of the LiveData get the controller of the tab now shown.
        selectedNavController.value = selectedFragment.navController
        return true
    }
}

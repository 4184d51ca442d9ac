/*
 * Fragment-bound handler for two callbacks. A permission-request result starts the BLE scan only
 * when no requested permission was refused. A toolbar menu click navigates up. Both act only
 * through the held fragment.
 */
package app.ui.pairing;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.Toolbar;

public final class SearchingPermissionHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final SearchingDevicesFragment fragment;

    public SearchingPermissionHandler(SearchingDevicesFragment searchingDevicesFragment) {
        this.fragment = searchingDevicesFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result must be a Map from permission name to Boolean; any other type throws
        // ClassCastException, and a null value throws on unboxing.
        Set<Map.Entry> entrySet = ((Map) obj).entrySet();
        SearchingDevicesFragment searchingDevicesFragment = this.fragment;
        String[] permissions = SearchingDevicesFragment.requiredPermissions;
        Intrinsics.checkNotNullParameter(searchingDevicesFragment, "this$0");
        // An empty map skips the loop and still starts the scan; a single false entry returns
        // without scanning, so {A=true, B=false} does nothing.
        if (!(entrySet instanceof Collection) || !entrySet.isEmpty()) {
            for (Map.Entry entry : entrySet) {
                if (!((Boolean) entry.getValue()).booleanValue()) {
                    return;
                }
            }
        }
        searchingDevicesFragment.startBleScan();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SearchingDevicesFragment searchingDevicesFragment = this.fragment;
        String[] permissions = SearchingDevicesFragment.requiredPermissions;
        Intrinsics.checkNotNullParameter(searchingDevicesFragment, "this$0");
        // Any menu item triggers this without being inspected; the click counts as handled only
        // when navigateUp found a destination to return to.
        return androidx.navigation.fragment.NavHostFragment.findNavController(searchingDevicesFragment).navigateUp();
    }
}

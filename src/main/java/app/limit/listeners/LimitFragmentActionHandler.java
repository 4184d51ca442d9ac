/*
 * Serves the limit fragment both as a permission-result callback and as a toolbar menu handler. In
 * mode 1, a granted result goes on to the background-location launcher. In other modes, a grant
 * starts high-accuracy fused location updates, delivered to the fragment's locationCallback on the
 * main looper, and shows the start content. The menu click undoes this: it resets the presenter,
 * hides the start content and removes updates for the same callback. Both result modes show the
 * common permission-denied message on denial, and both need fusedLocationProviderClient and
 * locationCallback set before a grant or menu click, or an uninitialized-property exception is
 * thrown.
 */
package app.limit.listeners;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.braleno.monte.R;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LimitFragmentActionHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<Boolean> {
    public final LimitFragment fragment;
    /**
     * Mode 1 means the first-permission step that chains to the background launcher; any other
     * value means the step that starts location updates.
     */
    public final int mode;

    public LimitFragmentActionHandler(LimitFragment limitFragment, int i) {
        this.mode = i;
        this.fragment = limitFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        int currentMode = mode;
        Boolean bool = (Boolean) obj;
        switch (currentMode) {
            case 1:
                LimitFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (bool.booleanValue()) {
                    // The fine-location permission string is passed to the background launcher, so
                    // the next outcome arrives in whatever callback that launcher was registered
                    // with.
                    fragment.getBackgroundLocationPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
                    return;
                }
                // Mode 1 stops here on denial, so the background launcher is never asked.
                String string = fragment.getString(R.string.common_permission_denied);
                fragment.showMessage2(string);
                return;
            default:
                LimitFragment limitFragment = this.fragment;
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (!bool.booleanValue()) {
                    String deniedText = limitFragment.getString(R.string.common_permission_denied);
                    limitFragment.showMessage2(deniedText);
                    return;
                }
                // High-accuracy request (priority 100) with a fastest interval of 10
                LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10L)
                        .setMinUpdateIntervalMillis(10L).setWaitForAccurateLocation(true).build();
                FusedLocationProviderClient fusedLocationClient = limitFragment.fusedLocationProviderClient;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                if (fusedLocationClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                    throw null;
                }
                LocationUpdateCallback locationUpdateCallback = limitFragment.locationCallback;
                if (locationUpdateCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
                // With waitForAccurateLocation set, the provider may hold back the first delivery
                // until an accurate fix exists. Callbacks run on the main looper, so
                // LocationUpdateCallback reaches the presenter from the UI thread.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.getMainLooper());
                // The start content is shown only after updates were requested; on denial it stays
                // as it was.
                limitFragment.setStartContentVisible(true);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LimitFragment limitFragment = this.fragment;
        Intrinsics.checkNotNullParameter(limitFragment, "this$0");
        limitFragment.requirePresenter().reset();
        limitFragment.setStartContentVisible(false);
        FusedLocationProviderClient fusedLocationClient = limitFragment.fusedLocationProviderClient;
        if (fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
            throw null;
        }
        LocationUpdateCallback locationUpdateCallback = limitFragment.locationCallback;
        if (locationUpdateCallback != null) {
            // The same callback instance registered in onActivityResult must be passed here, or
            // the updates keep running.
            fusedLocationClient.removeLocationUpdates(locationUpdateCallback);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
        throw null;
    }
}

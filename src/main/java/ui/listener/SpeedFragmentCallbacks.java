/*
 * Holds SpeedFragment's permission-result callbacks and its toolbar menu handler, and the
 * permission branch is chosen by index. Index 1 handles the fine-location result by starting the
 * fragment's background-location launcher when permission is granted. Any other index starts
 * high-accuracy location updates on the main looper and shows the start content. A denial in
 * either branch shows a string-resource message. A menu click undoes the update branch: it resets
 * the presenter, hides the start content and removes the same location callback.
 */
package ui.listener;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import app.limit.listeners.LocationUpdateCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;

import com.google.android.gms.location.FusedLocationProviderClient;

import kotlin.jvm.internal.Intrinsics;


public final class SpeedFragmentCallbacks implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<Boolean> {
    /**
     * Only onActivityResult reads this field. A value of 1 selects the first permission step, and
     * any other value selects the step that starts location updates.
     */
    public final int index;

    public final SpeedFragment fragment;

    public SpeedFragmentCallbacks(SpeedFragment speedFragment, int i) {
        this.index = i;
        this.fragment = speedFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean obj) {

        switch (this.index) {
            case 1:
                SpeedFragment speedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(speedFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue((Boolean) obj, "result");
                if (((Boolean) obj).booleanValue()) {
                    speedFragment.getBackgroundLocationPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
                } else {
                    // On denial, the user sees a message and the request is not retried.
                    String string = speedFragment.getString(2131820650);
                    speedFragment.showMessage2(string);
                }
                break;
            default:
                SpeedFragment speedFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(speedFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue((Boolean) obj, "result");
                if (((Boolean) obj).booleanValue()) {
                    // Asks for high-accuracy fixes every 10 ms with a 10 ms minimum interval, and
                    // asks for early inaccurate fixes to be held back.
                    LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10L)
                            .setMinUpdateIntervalMillis(10L).setWaitForAccurateLocation(true).build();
                    FusedLocationProviderClient fusedLocationClient = speedFragment2.fusedLocationProviderClient;
                    // Both lateinit fields must already be set when a granted result arrives, or
                    // Kotlin's uninitialized-property exception is thrown.
                    if (fusedLocationClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                        throw null;
                    }
                    LocationUpdateCallback locationUpdateCallback = speedFragment2.locationCallback;
                    if (locationUpdateCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                        throw null;
                    }
                    // Updates are delivered on the main looper, so the callback runs on the UI
                    // thread.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.getMainLooper());
                    speedFragment2.setStartContentVisible(true);
                } else {
                    String string2 = speedFragment2.getString(2131820650);
                    speedFragment2.showMessage2(string2);
                }
                break;
        }
    }

    @Override // widget.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        SpeedFragment speedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(speedFragment, "this$0");
        // Resets the presenter and hides the content before stopping updates, so the screen
        // returns to its pre-start state.
        speedFragment.getPresenter().reset();
        speedFragment.setStartContentVisible(false);
        FusedLocationProviderClient fusedLocationClient = speedFragment.fusedLocationProviderClient;
        if (fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
            throw null;
        }
        LocationUpdateCallback locationUpdateCallback = speedFragment.locationCallback;
        if (locationUpdateCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
            throw null;
        }
        // Removing updates only works if this is the same callback instance that onActivityResult
        // registered. Returning true marks the menu click as consumed.
        fusedLocationClient.removeLocationUpdates(locationUpdateCallback);
        return true;
    }
}

package ui.listener;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import app.limit.listeners.LocationUpdateCallback;

import com.google.android.gms.location.LocationRequest;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;

import fusedlocation.FusedLocationClient;

import jvminternal.Intrinsics;

import utils.FragmentUtils;

import widget.OnMenuItemClickListener;

/**
 * One class serves two roles. index selects the permission-result branch, and fragment is the
 * screen whose fields are used.
 */
public final class SpeedFragmentCallbacks implements OnMenuItemClickListener, ActivityResultCallback {
    public final int index;

    public final SpeedFragment fragment;

    public SpeedFragmentCallbacks(SpeedFragment speedFragment, int i) {
        this.index = i;
        this.fragment = speedFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {

        // Index 1 follows the first permission result. Any other index starts location updates
        // once permission is granted.
        switch (this.index) {
            case 1:
                SpeedFragment speedFragment = this.fragment;
                Intrinsics.f("this$0", speedFragment);
                // obj is cast to Boolean, so a result of another type fails here.
                Intrinsics.e("result", (Boolean) obj);
                // If granted, the next permission request is started. If denied, only a message is
                // shown and nothing else changes.
                if (((Boolean) obj).booleanValue()) {
                    speedFragment.backgroundLocationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                } else {
                    String string = speedFragment.getString(2131820650);
                    Intrinsics.e("getString(R.string.common_permission_denied)", string);
                    FragmentUtils.showMessage(speedFragment, string);
                }
                break;
            default:
                SpeedFragment speedFragment2 = this.fragment;
                Intrinsics.f("this$0", speedFragment2);
                Intrinsics.e("result", (Boolean) obj);
                if (((Boolean) obj).booleanValue()) {
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.t = true;
                    locationRequest.b();
                    LocationRequest.c(10L);
                    locationRequest.o = true;
                    locationRequest.n = 10L;
                    locationRequest.l = 100;
                    // Both the client and the callback must be set on the fragment before this
                    // result arrives, or an uninitialized-property exception is thrown.
                    FusedLocationClient fusedLocationClient = speedFragment2.fusedLocationProviderClient;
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
                    // The start content becomes visible only after updates have been requested.
                    speedFragment2.setStartContentVisible(true);
                } else {
                    String string2 = speedFragment2.getString(2131820650);
                    Intrinsics.e("getString(R.string.common_permission_denied)", string2);
                    FragmentUtils.showMessage(speedFragment2, string2);
                }
                break;
        }
    }

    @Override // widget.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        SpeedFragment speedFragment = this.fragment;
        Intrinsics.f("this$0", speedFragment);
        // Resets the presenter and hides the start content before stopping updates.
        speedFragment.getPresenter().reset();
        speedFragment.setStartContentVisible(false);
        FusedLocationClient fusedLocationClient = speedFragment.fusedLocationProviderClient;
        if (fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
            throw null;
        }
        LocationUpdateCallback locationUpdateCallback = speedFragment.locationCallback;
        if (locationUpdateCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
            throw null;
        }
        // Removal uses the same callback instance that was registered when updates started. A
        // different instance would leave those updates running.
        fusedLocationClient.removeLocationUpdates(locationUpdateCallback);
        // true marks the menu click as handled.
        return true;
    }
}

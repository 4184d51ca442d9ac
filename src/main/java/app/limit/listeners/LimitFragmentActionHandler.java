package app.limit.listeners;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.location.LocationRequest;
import com.braleno.monte.R;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;

import app.cache.FragmentExtKt;

import k6.Intrinsics;

import l.k1_2;

import N1.FusedLocationProviderClient;

/**
 * Serves LimitFragment as a permission result callback and a menu click listener; mode picks the
 * result branch, and onMenuItemClick ignores it.
 */
public final class LimitFragmentActionHandler implements k1_2, ActivityResultCallback {
    public final LimitFragment fragment;
    public final int mode;

    public LimitFragmentActionHandler(LimitFragment limitFragment, int i) {
        this.mode = i;
        this.fragment = limitFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Mode 1 chains a second permission request on a grant; any other mode starts location
        // updates. A denial always just shows a message.
        int currentMode = mode;
        Boolean bool = (Boolean) obj;
        switch (currentMode) {
            case 1:
                LimitFragment fragment = this.fragment;
                Intrinsics.f("this$0", fragment);
                Intrinsics.e("result", bool);
                if (bool.booleanValue()) {
                    fragment.backgroundLocationPermissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
                    return;
                }
                String string = fragment.getString(R.string.common_permission_denied);
                Intrinsics.e("getString(R.string.common_permission_denied)", string);
                FragmentExtKt.showMessage(fragment, string);
                return;
            default:
                LimitFragment limitFragment = this.fragment;
                Intrinsics.f("this$0", limitFragment);
                Intrinsics.e("result", bool);
                if (!bool.booleanValue()) {
                    String deniedText = limitFragment.getString(R.string.common_permission_denied);
                    Intrinsics.e("getString(R.string.common_permission_denied)", deniedText);
                    FragmentExtKt.showMessage(limitFragment, deniedText);
                    return;
                }
                // High-accuracy request (priority 100) with a fastest interval of 10
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.t = true;
                locationRequest.b();
                LocationRequest.c(10L);
                locationRequest.o = true;
                locationRequest.n = 10L;
                locationRequest.l = 100;
                FusedLocationProviderClient fusedLocationClient = limitFragment.fusedLocationProviderClient;
                // Client and callback must already be set on the fragment; otherwise this throws
                // before any updates are requested.
                if (fusedLocationClient == null) {
                    Intrinsics.l("fusedLocationProviderClient");
                    throw null;
                }
                LocationUpdateCallback locationUpdateCallback = limitFragment.locationCallback;
                if (locationUpdateCallback == null) {
                    Intrinsics.l("locationCallback");
                    throw null;
                }
                // Updates arrive on the main looper, so the callback runs on the UI thread.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.getMainLooper());
                // Start content becomes visible only once updates have been requested.
                limitFragment.setStartContentVisible(true);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LimitFragment limitFragment = this.fragment;
        Intrinsics.f("this$0", limitFragment);
        // Reset and hiding run before the null checks, so they take effect even if a missing
        // client or callback then throws.
        limitFragment.requirePresenter().reset();
        limitFragment.setStartContentVisible(false);
        FusedLocationProviderClient fusedLocationClient = limitFragment.fusedLocationProviderClient;
        if (fusedLocationClient == null) {
            Intrinsics.l("fusedLocationProviderClient");
            throw null;
        }
        LocationUpdateCallback locationUpdateCallback = limitFragment.locationCallback;
        if (locationUpdateCallback != null) {
            // Must be the same callback instance that was passed when updates were requested.
            fusedLocationClient.removeLocationUpdates(locationUpdateCallback);
            return true;
        }
        Intrinsics.l("locationCallback");
        throw null;
    }
}

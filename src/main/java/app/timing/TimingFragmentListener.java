package app.timing;

import C7.B_2;
import C7.n0_2;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.location.LocationRequest;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;

import k6.h_2;

import l.k1_2;

import util.FragmentExtensions;

/**
 * One class serves several callbacks, chosen by callbackId. Id 0 chains on to
 * backgroundPermissionLauncher, and any other id starts location updates. The menu click resets
 * the timing state whatever the id.
 */
public final class TimingFragmentListener implements ActivityResultCallback, k1_2 {
    public final int callbackId;
    public final TimingFragment fragment;

    public TimingFragmentListener(TimingFragment timingFragment, int i) {
        this.callbackId = i;
        this.fragment = timingFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result must be a Boolean. Any other type fails here with a ClassCastException.
        Boolean bool = (Boolean) obj;
        switch (this.callbackId) {
            case 0:
                TimingFragment fragment = this.fragment;
                h_2.f("this$0", fragment);
                h_2.e("result", bool);
                // On grant the fine location request goes through backgroundPermissionLauncher. On
                // denial only the shared denied message is shown.
                if (bool.booleanValue()) {
                    fragment.backgroundPermissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
                    break;
                } else {
                    String message = fragment.getString(2131820650);
                    h_2.e("getString(R.string.common_permission_denied)", message);
                    FragmentExtensions.showMessage(fragment, message);
                    break;
                }
            // Every id other than 0 lands here, not just one specific id.
            default:
                TimingFragment fragment2 = this.fragment;
                h_2.f("this$0", fragment2);
                h_2.e("result", bool);
                if (!bool.booleanValue()) {
                    String message2 = fragment2.getString(2131820650);
                    h_2.e("getString(R.string.common_permission_denied)", message2);
                    FragmentExtensions.showMessage(fragment2, message2);
                    break;
                } else {
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.t = true;
                    locationRequest.b();
                    LocationRequest.c(10L);
                    locationRequest.o = true;
                    locationRequest.n = 10L;
                    locationRequest.l = 100;
                    N1.a_2 fusedLocationClient = fragment2.fusedLocationProviderClient;
                    // Both fragment fields must be set before a grant arrives. If either is null,
                    // h_2.l is called and the method throws instead of requesting updates.
                    if (fusedLocationClient == null) {
                        h_2.l("fusedLocationProviderClient");
                        throw null;
                    }
                    TimingLocationCallback timingLocationCallback = fragment2.locationCallback;
                    if (timingLocationCallback != null) {
                        // The main looper is passed, so results are handled on the main thread.
                        fusedLocationClient.c(locationRequest, timingLocationCallback, Looper.getMainLooper());
                        break;
                    } else {
                        h_2.l("locationCallback");
                        throw null;
                    }
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Cancels any running presenter job, zeroes currentTime and sets the item count back to 1.
        // It always reports the click as handled.
        TimingFragment fragment = this.fragment;
        h_2.f("this$0", fragment);
        TimingPresenter presenter = fragment.getPresenter();
        n0_2 job = presenter.job;
        if (job != null) {
            B_2.c(job);
        }
        presenter.currentTime = 0.0f;
        fragment.setItemCount(1);
        // Setting this to 0 makes the next location fix the new start time in
        // TimingLocationCallback.
        fragment.timingStartCount = 0;
        return true;
    }
}

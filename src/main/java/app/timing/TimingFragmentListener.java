/*
 * One listener class serves two permission-result callbacks and the toolbar menu, with callbackId
 * choosing the permission branch. With id 0, a grant launches the fragment's
 * backgroundPermissionLauncher and a denial shows a string resource. Any other id starts location
 * updates on a grant and shows the same message on a denial. A menu click ignores callbackId and
 * resets the timing state. Resetting timingStartCount to 0 makes TimingLocationCallback take the
 * next fix as the new start time.
 */
package app.timing;

import kotlinx.coroutines.Job;

import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class TimingFragmentListener implements ActivityResultCallback<Boolean>, Toolbar.OnMenuItemClickListener {
    /**
     * 0 selects the launcher branch; every other value selects the location-update branch.
     */
    public final int callbackId;
    public final TimingFragment fragment;

    public TimingFragmentListener(TimingFragment timingFragment, int i) {
        this.callbackId = i;
        this.fragment = timingFragment;
    }

    @Override
    public void onActivityResult(Boolean obj) {
        Boolean bool = (Boolean) obj;
        switch (this.callbackId) {
            case 0:
                TimingFragment fragment = this.fragment;
                // A null result throws NullPointerException here, before the booleanValue call.
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (bool.booleanValue()) {
                    // Chains a second permission request only after the first grant.
                    fragment.backgroundPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    break;
                } else {
                    String message = fragment.getString(2131820650);
                    fragment.showMessage2(message);
                    break;
                }
            default:
                TimingFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (!bool.booleanValue()) {
                    String message2 = fragment2.getString(2131820650);
                    fragment2.showMessage2(message2);
                    break;
                } else {
                    // Requests high-accuracy fixes every 10 ms, with a 10 ms minimum update
                    // interval, and waits for an accurate fix before the first delivery.
                    LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10L)
                            .setMinUpdateIntervalMillis(10L).setWaitForAccurateLocation(true).build();
                    FusedLocationProviderClient fusedLocationClient = fragment2.fusedLocationProviderClient;
                    // Both fragment fields must be set before a grant arrives. If either is null,
                    // the method throws instead of requesting updates.
                    if (fusedLocationClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                        throw null;
                    }
                    TimingLocationCallback timingLocationCallback = fragment2.locationCallback;
                    if (timingLocationCallback != null) {
                        // Updates are delivered on the main looper, so TimingLocationCallback runs
                        // on the main thread while it touches fragment fields.
                        fusedLocationClient.requestLocationUpdates(locationRequest, timingLocationCallback, Looper.getMainLooper());
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                        throw null;
                    }
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Handles every menu item the same way and always returns true, which consumes the click.
        TimingFragment fragment = this.fragment;
        TimingPresenter presenter = fragment.getPresenter();
        Job job = presenter.getJob();
        // A presenter with no job skips cancellation; the cancel call passes a null cause.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The presenter time resets to 0 and the item count to 1.
        presenter.setCurrentTime(0.0f);
        fragment.setItemCount(1);
        // A zero count makes TimingLocationCallback record the next fix's time as startTimeMillis.
        fragment.timingStartCount = 0;
        return true;
    }
}

/*
 * Handles each location batch by updating the fragment's timing state and launching two coroutines
 * on the presenter's scope. The first fix after a reset, when timingStartCount is 0, records its
 * time as startTimeMillis. The count then grows with every call. DelayedSpeedUpdate receives the
 * accuracy-filtered speed. TimedSpeedUpdate receives the raw speed and the milliseconds elapsed
 * since the start.
 */
package app.timing;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;

import timing.DelayedSpeedUpdate;
import timing.TimedSpeedUpdate;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimingLocationCallback extends LocationCallback {
    public final TimingFragment fragment;

    public TimingLocationCallback(TimingFragment timingFragment) {
        this.fragment = timingFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        TimingFragment timingFragment = this.fragment;
        // After construction or a menu reset the count is 0, so only that first fix sets the start
        // time.
        if (timingFragment.timingStartCount == 0) {
            timingFragment.startTimeMillis = locationResult.getLastLocation().getTime();
        }
        timingFragment.timingStartCount++;
        TimingPresenter presenter = timingFragment.getPresenter();
        // The speed only counts for fixes with an accuracy below 22
        float accuracy = locationResult.getLastLocation().getAccuracy();
        boolean accurate = false;
        // Example: an accuracy of 30 leaves speed at 0.0 for DelayedSpeedUpdate; an accuracy of 5
        // passes the fix's real speed.
        float speed = 0.0f;
        if (accuracy < 22.0f) {
            accurate = true;
        }
        if (accurate) {
            speed = locationResult.getLastLocation().getSpeed();
        }
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSpeedUpdate(presenter, speed, null));
        TimingPresenter timedPresenter = timingFragment.getPresenter();
        // Uses the unfiltered speed whatever the accuracy. Elapsed time is the fix time minus the
        // start; a start of 1000 and a fix at 3500 give 2500 ms, and the first fix gives 0.
        BuildersKt.launch(timedPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimedSpeedUpdate(timedPresenter, locationResult.getLastLocation().getSpeed(),
                                                 locationResult.getLastLocation().getTime() - timingFragment.startTimeMillis, null));
        Calendar.getInstance().getTimeInMillis();
    }
}

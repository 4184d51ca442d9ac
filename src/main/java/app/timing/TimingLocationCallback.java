package app.timing;

import C7.B_2;

import com.google.android.gms.location.LocationResult;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;

import timing.DelayedSpeedUpdate;
import timing.TimedSpeedUpdate;

import java.util.Calendar;

import k6.h_2;

/**
 * Handles each location result. It sends two speed updates to the presenter, one filtered by
 * accuracy and one with elapsed time.
 */
public final class TimingLocationCallback extends N1.b_2 {
    public final TimingFragment fragment;

    public TimingLocationCallback(TimingFragment timingFragment) {
        this.fragment = timingFragment;
    }

    @Override
    public final void a(LocationResult locationResult) {
        h_2.f("locationResult", locationResult);
        TimingFragment timingFragment = this.fragment;
        // The first fix after a reset fixes the start time. Every later fix is measured from it.
        if (timingFragment.timingStartCount == 0) {
            timingFragment.startTimeMillis = locationResult.b().getTime();
        }
        timingFragment.timingStartCount++;
        TimingPresenter presenter = timingFragment.getPresenter();
        // The speed only counts for fixes with an accuracy below 22
        float accuracy = locationResult.b().getAccuracy();
        boolean accurate = false;
        float speed = 0.0f;
        if (accuracy < 22.0f) {
            accurate = true;
        }
        // When accuracy is 22 or more, or NaN, the speed stays 0.
        if (accurate) {
            speed = locationResult.b().getSpeed();
        }
        B_2.k(presenter.scope, null, new DelayedSpeedUpdate(presenter, speed, null), 3);
        TimingPresenter timedPresenter = timingFragment.getPresenter();
        // Unlike the update above, this one gets the raw speed. Its elapsed time is in
        // milliseconds, so a fix 1500 ms after the start gives 1500.
        B_2.k(timedPresenter.scope, null, new TimedSpeedUpdate(timedPresenter, locationResult.b().getSpeed(),
                                                 locationResult.b().getTime() - timingFragment.startTimeMillis, null), 3);
        Calendar.getInstance().getTimeInMillis();
    }
}

/*
 * Turns consecutive fused location fixes into speed, distance and elapsed-time updates for the
 * limit screen (mode 0) or the speed screen (any other mode). Each result is compared with the
 * previous fix kept in lastLocation, and the first result only stores it. If the new fix's
 * accuracy radius is under 22 metres, its reported speed and its straight-line distance from the
 * previous fix are passed on; otherwise zeros are, but the real elapsed time is always sent. The
 * values go to a coroutine launched in the presenter's scope. The fragment must be a LimitFragment
 * in mode 0 and a SpeedFragment otherwise, since it is cast to that type.
 */
package app.limit.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import limit.LimitUpdateCoroutine;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import com.braleno.monte.presentation.presenter.speed.SpeedPresenter;
import com.braleno.monte.ui.common.fragment.BaseFragment;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;

import speed.coroutines.SpeedAccelerationCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {
    public final BaseFragment fragment;
    /**
     * Null until the first result arrives; replaced after every result, inaccurate ones included,
     * so the next distance and time are always measured from the latest fix.
     */
    public Location lastLocation;
    public final int mode;

    public LocationUpdateCallback(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        int i = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // Logs the accuracy radius of every result at error level under the tag
                // "accuracy", before any filtering.
                Log.e("accuracy", String.valueOf(locationResult.getLastLocation().getAccuracy()));
                Location previous = this.lastLocation;
                if (previous != null) {
                    // Less accurate fixes are reported as zero speed and distance
                    if (locationResult.getLastLocation().getAccuracy() < 22.0f) {
                        // The cast throws ClassCastException if this callback was built with a
                        // fragment other than LimitFragment.
                        LimitFragment limitFragment = (LimitFragment) baseFragment;
                        LimitPresenter presenter = limitFragment.requirePresenter();
                        float speed = locationResult.getLastLocation().getSpeed();
                        // distanceTo gives metres and getSpeed gives metres per second, so both
                        // are in SI units when they reach the coroutine.
                        float distance = locationResult.getLastLocation().distanceTo(previous);
                        // getTime is in milliseconds; fixes stamped 1000 and 2500 give a time of
                        // 1500.
                        long time = locationResult.getLastLocation().getTime() - previous.getTime();
                        LimitUpdateCoroutine update = new LimitUpdateCoroutine(speed, presenter, distance, time, null);
                        // A new coroutine is launched for each fix, and this method returns
                        // without waiting for it.
                        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
                    } else {
                        LimitFragment limitFragment = (LimitFragment) baseFragment;
                        LimitPresenter presenter = limitFragment.requirePresenter();
                        long time = locationResult.getLastLocation().getTime() - previous.getTime();
                        // Zero speed and distance still carry the true elapsed time. For example,
                        // a fix with accuracy 30.0 fails the under-22 test and sends (0, 0, time),
                        // while 15.0 passes and sends the measured values.
                        LimitUpdateCoroutine update = new LimitUpdateCoroutine(0.0f, presenter, 0.0f, time, null);
                        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
                    }
                }
                // Stored only after the comparison; storing it first would compare the fix with
                // itself, giving zero distance and zero time.
                this.lastLocation = locationResult.getLastLocation();
                return;
            default:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Log.e("accuracy", String.valueOf(locationResult.getLastLocation().getAccuracy()));
                Location previousLocation = this.lastLocation;
                if (previousLocation != null) {
                    if (locationResult.getLastLocation().getAccuracy() < 22.0f) {
                        // The cast requires the fragment given in the constructor to be a
                        // SpeedFragment for any mode other than 0.
                        SpeedFragment speedFragment = (SpeedFragment) baseFragment;
                        // Unlike the limit branch, the presenter comes from getPresenter, not
                        // requirePresenter.
                        SpeedPresenter presenter = speedFragment.getPresenter();
                        float speed = locationResult.getLastLocation().getSpeed();
                        float distance = locationResult.getLastLocation().distanceTo(previousLocation);
                        long time = locationResult.getLastLocation().getTime() - previousLocation.getTime();
                        SpeedAccelerationCoroutine update = new SpeedAccelerationCoroutine(speed, presenter, distance, time, null);
                        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
                    } else {
                        SpeedFragment speedFragment = (SpeedFragment) baseFragment;
                        SpeedPresenter presenter = speedFragment.getPresenter();
                        long time = locationResult.getLastLocation().getTime() - previousLocation.getTime();
                        SpeedAccelerationCoroutine update = new SpeedAccelerationCoroutine(0.0f, presenter, 0.0f, time, null);
                        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
                    }
                }
                // Updated after each result, as in mode 0, so the next fix is measured from this
                // one.
                this.lastLocation = locationResult.getLastLocation();
                return;
        }
    }
}

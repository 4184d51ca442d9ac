/*
 * Feeds each frame's timing into every collector in the tracker's listeners map. Each callback
 * reads the refresh rate and computes a timestamp relative to collector.d.u. It then appends
 * FrameSample entries to the collector's deques for frames over a threshold and for changes in
 * refresh rate.
 */
package app.system;

import android.os.Build;
import android.os.SystemClock;
import android.view.FrameMetrics;
import android.view.Window;

import frames.FrameMetricsUtils;
import measurements.FrameSample;
import app.compat.Dispatcher;

import io.sentry.android.core.j_2;

import java.util.Collection;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameTracker tracker;
    public final Dispatcher scope;

    public FrameMetricsListener(FrameTracker frameTracker, Dispatcher scope) {
        this.tracker = frameTracker;
        this.scope = scope;
    }

    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        FrameTracker frameTracker = this.tracker;
        Dispatcher scope = this.scope;
        // The getClass() calls throw NullPointerException early if either field is null.
        frameTracker.getClass();
        scope.getClass();
        float refreshRate;
        if (Build.VERSION.SDK_INT >= 30) {
            refreshRate = window.getContext().getDisplay().getRefreshRate();
        } else {
            refreshRate = window.getWindowManager().getDefaultDisplay().getRefreshRate();
        }
        for (j_2 collector : (Collection<j_2>) frameTracker.listeners.values()) {
            collector.getClass();
            long elapsedNanos = SystemClock.elapsedRealtimeNanos() - collector.d.u;
            long frameDuration = FrameMetricsUtils.getFrameDuration(frameMetrics);
            // The limit divides by refreshRate - 1, so at 60 Hz it is collector.a / 59.
            int slowFrames = frameDuration > collector.a / (refreshRate - 1.0f) ? 1 : 0;
            // Refresh rate truncated to two decimal places.
            float refreshRateTruncated = ((int) (refreshRate * 100.0f)) / 100.0f;
            // A frame goes into only one of D and C: a frame over collector.b is never checked
            // against the slow-frame limit.
            if (frameDuration > collector.b) {
                collector.d.D.addLast(new FrameSample(elapsedNanos, frameDuration));
            } else if (slowFrames != 0) {
                collector.d.C.addLast(new FrameSample(elapsedNanos, frameDuration));
            }
            // For example, 59.997 Hz truncates to 59.99. A sample is added only when this value
            // differs from collector.c, which is then updated so the same rate is not recorded
            // again.
            if (refreshRateTruncated != collector.c) {
                collector.c = refreshRateTruncated;
                collector.d.B.addLast(new FrameSample(elapsedNanos, refreshRateTruncated));
            }
        }
    }
}

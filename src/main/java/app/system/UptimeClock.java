package app.system;

import android.os.SystemClock;

import time.UptimeSource;

/**
 * SystemClock.uptimeMillis is monotonic and stops advancing during deep sleep.
 */
public final class UptimeClock implements UptimeSource {
    public static final UptimeClock INSTANCE = new UptimeClock();

    @Override
    public long getTimeMillis() {
        return SystemClock.uptimeMillis();
    }
}

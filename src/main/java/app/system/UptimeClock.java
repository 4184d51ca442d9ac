/*
 * Sentry date provider that returns milliseconds since boot, not counting deep sleep, instead of
 * wall-clock time.
 */
package app.system;

import android.os.SystemClock;

import io.sentry.transport.ICurrentDateProvider;

public final class UptimeClock implements ICurrentDateProvider {
    public static final UptimeClock INSTANCE = new UptimeClock();

    @Override
    public long getCurrentTimeMillis() {
        return SystemClock.uptimeMillis();
    }
}

/*
 * Thread handler that logs an uncaught exception through the Sentry options' logger at ERROR
 * level. It does not rethrow, so the thread simply ends.
 */
package app.system;

import io.sentry.SentryOptions;
import io.sentry.SentryLevel;

public final class FrameMeasurementsExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final SentryOptions hub;

    public FrameMeasurementsExceptionHandler(SentryOptions hub) {
        this.hub = hub;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        hub.getLogger().log(SentryLevel.ERROR, "Error during frames measurements.", th);
    }
}

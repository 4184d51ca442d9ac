/*
 * Writes a fixed message with its fixed timestamp through the controller's log writer when run as
 * a Callable, and always returns null.
 */
package app.crashlytics.tasks;

import java.util.concurrent.Callable;

import logging.LogWriter;

public final class TimestampedLogTask implements Callable {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public TimestampedLogTask(final CrashController controller, final long timestamp, final String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public final Object call() {
        final CrashController controller = this.controller;
        final ReportSession session = controller.session;
        // A null session counts as open, so the message is written unless a session exists and its
        // closed flag is set.
        if (session == null || !session.closed.get()) {
            final LogWriter writer = controller.logging.writer;
            final long timestamp = this.timestamp;
            writer.write(this.message, timestamp);
        }
        return null;
    }
}

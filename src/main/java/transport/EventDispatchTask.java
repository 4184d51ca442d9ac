/*
 * A Runnable that routes one event through the transport runtime. It finds the backend registered
 * under the context's backend name, encodes the payload with it, schedules the encoded result on
 * the runtime's uploader and completes the caller's task. The WrappedCallback carries the
 * TaskCompletion in first and the result to report in second.
 */
package transport;

import backend.BackendFactory;
import backend.BackendRegistry;

import app.injection.WrappedCallback;

import encoding.EncodingBackend;

import io.sentry.i0_2;

import results.TaskResult;

import runtime.EventPayload;
import runtime.TransportContext;

import scheduling.SchedulerImpl;

import tasks.TaskCompletion;

import upload.Uploader;

import java.util.logging.Logger;

public final class EventDispatchTask implements Runnable {
    public final TransportRuntime runtime;
    public final TransportContext request;
    public final WrappedCallback completer;
    public final EventPayload event;

    public EventDispatchTask(TransportRuntime runtime, TransportContext request, WrappedCallback completer, EventPayload event) {
        this.runtime = runtime;
        this.request = request;
        this.completer = completer;
        this.event = event;
    }

    @Override
    public final void run() {
        Logger logger;
        TransportContext transportContext = this.request;
        WrappedCallback wrappedCallback = this.completer;
        EventPayload eventPayload = this.event;
        TransportRuntime transportRuntime = this.runtime;
        logger = TransportRuntime.logger;
        try {
            BackendRegistry backendRegistry = transportRuntime.registry;
            String str = transportContext.backendName;
            BackendFactory backendFactory = backendRegistry.get(str);
            // An unknown backend name fails the task with IllegalArgumentException and schedules
            // nothing.
            if (backendFactory == null) {
                String format = "Transport backend '" + str + "' is not registered";
                logger.warning(format);
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(format);
                ((TaskCompletion) wrappedCallback.first).fail(illegalArgumentException);
                return;
            }
            // The backend factory must also be an EncodingBackend; otherwise the cast throws and
            // the catch fails the task.
            EventPayload transform = ((EncodingBackend) backendFactory).encode(eventPayload);
            // After scheduling, the task succeeds with the result held in second; scheduling
            // errors land in the catch instead.
            Uploader uploader = transportRuntime.uploader;
            // hand the encoded event over to the scheduler
            i0_2 scheduleAction = new i0_2(transportRuntime, transportContext, transform, 4);
            ((SchedulerImpl) uploader).schedule(scheduleAction);
            ((TaskCompletion) wrappedCallback.first).succeed((TaskResult) wrappedCallback.second);
        } catch (Exception e) {
            // Any exception from lookup, encoding, the casts or scheduling fails the task instead
            // of escaping run.
            logger.warning("Error scheduling event " + e.getMessage());
            ((TaskCompletion) wrappedCallback.first).fail(e);
        }
    }
}

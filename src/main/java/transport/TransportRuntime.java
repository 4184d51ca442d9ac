/*
 * Holds the collaborators an event dispatch needs: executor, backend registry, event store,
 * scheduler and uploader, all fixed at construction.
 */
package transport;

import backend.BackendRegistry;

import runtime.TransportConstants;

import scheduling.Scheduler;

import storage.EventStore;

import upload.Uploader;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportRuntime implements TransportApi {
    /**
     * Shared logger named after TransportConstants; EventDispatchTask logs its warnings here.
     */
    public static final Logger logger = Logger.getLogger(TransportConstants.class.getName());
    public final Executor executor;
    public final BackendRegistry registry;
    public final EventStore store;
    public final Scheduler scheduler;
    /**
     * EventDispatchTask casts this to SchedulerImpl to schedule encoded events.
     */
    public final Uploader uploader;

    public TransportRuntime(Executor executor, BackendRegistry registry, EventStore store, Scheduler scheduler, Uploader uploader) {
        this.executor = executor;
        this.registry = registry;
        this.store = store;
        this.scheduler = scheduler;
        this.uploader = uploader;
    }
}

package app.injection;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.DefaultHandler;
import app.analytics.DirectExecutor;
import eventbus.EventChannel;
import eventbus.HandlerRegistry;
import events.ChangeEvent;

/**
 * Keeps, per event type, the registered handlers and the executors they run on.
 */
public final class ComponentRegistry implements HandlerRegistry, EventChannel {

    /**
     * Maps an event class to a ConcurrentHashMap of handler to executor. The outer map is changed
     * only while holding this object's lock.
     */
    public final HashMap componentsByType = new HashMap();

    public ArrayDeque pendingEvents = new ArrayDeque();

    /**
     * Registers the default handler for {@link ChangeEvent} on the direct executor.
     */
    public final void registerDefaults() {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        DefaultHandler key = DefaultHandler.INSTANCE;
        synchronized (this) {
            // The check and the insert happen under one lock, so two callers cannot each install a
            // map and lose the other's handler.
            if (!this.componentsByType.containsKey(ChangeEvent.class)) {
                this.componentsByType.put(ChangeEvent.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap)this.componentsByType.get(ChangeEvent.class)).put(key, executor);
        }
    }

}

/*
 * Passes every posted event, of any type and unfiltered, to all subscribers in subscription order.
 */
package com.peldenia.rschip_ble.event_bus

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every posted BLE event to each subscribed EventData.
 */
object EventBus {
    /**
     * Copy-on-write iteration lets a handler subscribe or unsubscribe during post without a
     * ConcurrentModificationException.
     */
    private val subscribers = CopyOnWriteArrayList<EventData<*>>()

    fun subscribe(eventData: EventData<*>) {
        subscribers.add(eventData)
    }

    fun unsubscribe(eventData: EventData<*>) {
        subscribers.remove(eventData)
        eventData.cancel()
    }

    fun post(event: Any) {
        subscribers.forEach { it.postEvent(event) }
    }
}

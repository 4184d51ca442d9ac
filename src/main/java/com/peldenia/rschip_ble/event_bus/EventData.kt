/*
 * Passes events from postEvent to onEvent through a channel. Each post launches its own send in
 * the given scope, and the consumer started at construction hands every received event to the
 * dispatcher, sending handler exceptions to exception when one is set. cancel ends the channel and
 * its consumer, after which posts are only printed.
 */
package com.peldenia.rschip_ble.event_bus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class EventData<T>(
    private val coroutineScope: CoroutineScope,
    private val eventDispatcher: CoroutineDispatcher,
    val onEvent: (T) -> Unit,
    private val exception: ((Exception) -> Unit)? = null,
) {
    /**
     * Unbuffered, so each send waits for the consumer; sends run in launched coroutines so
     * postEvent itself does not suspend.
     */
    private val channel: Channel<Any> = Channel()

    init {
        // Each received event is handled in its own coroutine on the event dispatcher.
        coroutineScope.launch {
            channel.consumeEach { event ->
                launch(eventDispatcher) {
                    if (exception != null) {
                        try {
                            onEvent.invoke(event as T)
                        } catch (e: Exception) {
                            exception.invoke(e)
                        }
                    } else {
                        onEvent.invoke(event as T)
                    }
                }
            }
        }
    }

    fun cancel() {
        channel.cancel(CancellationException("Channel was cancelled"))
    }

    fun postEvent(event: Any) {
        if (!channel.isClosedForSend) {
            coroutineScope.launch {
                channel.send(event)
            }
        } else {
            println("Channel is closed for send")
        }
    }
}

package app.flow

import kotlin.coroutines.Continuation

/**
 * A slot handed out by [SlotPool]; both calls run under the pool's lock.
 */
abstract class PoolSlot {
    /** Takes this slot for [pool]; false when it is already taken. */
    abstract fun tryAllocate(pool: SlotPool): Boolean

    /** Frees this slot and returns the waiters to resume. */
    abstract fun takeWaiters(pool: SlotPool): Array<Continuation<Unit>?>
}

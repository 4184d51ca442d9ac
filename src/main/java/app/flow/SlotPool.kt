/*
 * Hands out reusable slots from a growable array and locks on the pool itself. allocateSlot
 * creates the array lazily, doubles it when every slot is taken, and scans round-robin from
 * nextIndex for a slot that accepts allocation. freeSlot lowers the count and wakes the slot's
 * waiters.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * SlotPool is a pool of [PoolSlot] objects.
 */
abstract class SlotPool {
    var slots: Array<PoolSlot?>? = null
    var allocatedCount = 0
    var nextIndex = 0

    abstract fun newSlot(): PoolSlot

    abstract fun newSlotArray(): Array<PoolSlot?>

    fun allocateSlot(): PoolSlot = synchronized(this) {
        var _slots = slots
        if (_slots == null) {
            _slots = newSlotArray().also { slots = it }
        } else if (allocatedCount >= _slots.size) {
            // For example, four allocated slots in a size-4 array grow it to 8, and the new half
            // stays null until it is filled.
            _slots = _slots.copyOf(_slots.size * 2).also { slots = it }
        }

        var index = nextIndex
        var slot: PoolSlot
        do {
            slot = _slots[index] ?: newSlot().also { _slots[index] = it }
            index = if (index == _slots.size - 1) 0 else index + 1
        } while (!slot.tryAllocate(this))
        nextIndex = index
        allocatedCount++
        slot
    }

    fun freeSlot(slot: PoolSlot) {
        val waiters: Array<Continuation<Unit>?>
        synchronized(this) {
            allocatedCount--
            if (allocatedCount == 0) nextIndex = 0
            waiters = slot.takeWaiters(this)
        }
        // resume outside of the lock
        for (waiter in waiters) waiter?.resume(Unit)
    }
}

/*
 * Exposes an integer shared flow as a state flow whose value is read from a slot of its buffer
 * while holding the flow's own lock. increment computes the same slot, adds delta and passes the
 * sum to M, holding that lock across both the read and the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.collect

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

class CounterStateFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, extraBufferCapacity, onBufferOverflow), StateFlow<Int> {
    // Reads the last replayed slot of the ring buffer
    override val value: Int
        get() = synchronized(this) {
            val buffer = D!!
            (buffer[(E + (k() + G - E).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }

    fun increment(delta: Int) {
        synchronized(this) {
            val buffer = D!!
            // Masking with size - 1 wraps the index into the buffer, so with 8 slots an index of 9
            // becomes 9 and 7 = 1. This acts as a modulo only when the size is a power of two.
            val index = (E + (k() + G - E).toInt() - 1L).toInt() and (buffer.size - 1)
            M((buffer[index] as Number).toInt() + delta)
        }
    }
}

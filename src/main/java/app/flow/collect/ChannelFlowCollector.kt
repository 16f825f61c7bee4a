/*
 * Turns each flow emission into a channel send, suspending the emitter while the channel cannot
 * yet accept the value.
 */
package app.flow.collect

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowCollector<T>(
    private val channel: SendChannel<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}

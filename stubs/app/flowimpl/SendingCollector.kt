// Stand-in for kotlinx's SendingCollector: emitting sends to the channel.
package app.flowimpl

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class SendingCollector(@JvmField val channel: SendChannel<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(value)
}

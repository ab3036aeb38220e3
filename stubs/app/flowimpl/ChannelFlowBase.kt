// Stand-in for kotlinx's ChannelFlow: collectTo sends the upstream flow into the producer.
package app.flowimpl

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

open class ChannelFlowBase(@JvmField val upstream: kotlinx.coroutines.flow.Flow<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun collectTo(scope: Any?, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        upstream.collect(SendingCollector(scope as ProducerScope<Any?>))
    }
}

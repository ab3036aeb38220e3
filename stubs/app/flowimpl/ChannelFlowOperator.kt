// Stand-in for kotlinx's ChannelFlowOperator: flowCollect collects the upstream flow into a collector.
package app.flowimpl

import app.flows.Collector
import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelFlowOperator(@JvmField val upstream: kotlinx.coroutines.flow.Flow<Any?>) {
    fun flowCollect(collector: Collector, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        upstream.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> collector.emit(value, c) } }
    }
}

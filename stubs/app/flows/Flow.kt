// Stand-in for kotlinx.coroutines.flow.Flow under a shortened name: a real Flow, also collectable with an explicit continuation.
package app.flows

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

interface Flow : kotlinx.coroutines.flow.Flow<Any?> {
    /** collect(collector) with an explicit continuation; a Collector is adapted to a FlowCollector. */
    fun collect(collector: Any?, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        @Suppress("UNCHECKED_CAST")
        val target = if (collector is Collector) FlowCollector<Any?> { value ->
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> collector.emit(value, c) }
        } else collector as FlowCollector<Any?>
        collect(target)
    }

    companion object {
        /** The given flow as a Flow: itself when it already is one, else one that hands on to it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(flow: Any): Flow = flow as? Flow ?: object : Flow {
            override suspend fun collect(collector: FlowCollector<Any?>) = (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
        }
    }
}

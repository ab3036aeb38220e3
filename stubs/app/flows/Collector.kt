// Stand-in for kotlinx.coroutines.flow.FlowCollector under a shortened name: emit with an explicit continuation; of() wraps a real one.
package app.flows

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

interface Collector {
    fun emit(value: Any?, continuation: Continuation<*>): Any?

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(collector: Any): Collector = collector as? Collector ?: object : Collector {
            override fun emit(value: Any?, continuation: Continuation<*>): Any? =
                suspendVia(continuation) { (collector as FlowCollector<Any?>).emit(value) }
        }
    }
}

// Stand-in for kotlinx's (suspend () -> T).asFlow() under a shortened name: a flow of the one value the function returns.
package app.frames

import app.flows.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowAdapters {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asFlow(source: Any?): Flow = object : Flow {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            collector.emit((source as suspend () -> Any?).invoke())
        }
    }
}

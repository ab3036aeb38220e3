// Stand-in for kotlinx's filter operator under a shortened name: kind 5 keeps Disconnected connection states.
package app.flowops

import app.flows.Flow
import app.platform.bridge.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

class FilterFlow(@JvmField val source: Any?, @JvmField val kind: Int) : Flow {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) =
        (source as kotlinx.coroutines.flow.Flow<Any?>).filter { accepts(it) }.collect(collector)

    fun accepts(value: Any?): Boolean = when (kind) {
        5 -> value is ConnectionState.Disconnected
        else -> value != null
    }
}

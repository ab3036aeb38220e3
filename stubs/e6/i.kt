// Stand-in for kotlinx.coroutines.flow.Flow under its shortened name: b = collect; a real Flow.
package e6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface i : Flow<Any?> {
    /** collect into a shortened-name collector. */
    suspend fun b(collector: j_2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        b(asShortCollector(collector))
    }

    companion object {
        /** The collector as a j_2: itself when it is one, else one that hands each value on to it. */
        @JvmStatic
        fun asShortCollector(collector: FlowCollector<Any?>): j_2 = collector as? j_2 ?: object : j_2 {
            override suspend fun emit(value: Any?) = collector.emit(value)
        }
    }
}

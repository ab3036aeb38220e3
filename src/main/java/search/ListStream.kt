package search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the elements of [items], in order ([kind] 2: flowOf(list) / list.asFlow()). */
class ListStream(@JvmField val kind: Int, @JvmField val items: List<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}

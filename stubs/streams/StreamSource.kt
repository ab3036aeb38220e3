// Stand-in for kotlinx's SubscribedFlow under a shortened name: collects the shared flow it wraps (the second argument is onSubscription, unused here).
package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class StreamSource(private val shared: SharedFlow<Any?>, private val onSubscription: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        shared.collect(collector)
    }
}

// Stand-in for a merged flow-collector lambda: kind 1 hands each value to a StateConsumer, kind 4 to a FlowValueSink.
package camera

import app.sinks.FlowValueSink
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(@JvmField val kind: Int, @JvmField val sink: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (sink as StateConsumer).accept(value)
            4 -> (sink as FlowValueSink).accept(value)
            else -> throw IllegalStateException("Unknown collector kind $kind")
        }
    }
}

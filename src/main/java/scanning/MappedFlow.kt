package scanning

import camera.ConnectionEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The devices plugin's scan flow step that turns each found device into the device object the
 * registry has for it ([kind] 0: camera.ConnectionEventHandler case 2 with the scan [controller]),
 * dropping those it has none for.
 */
class MappedFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val controller: Any?,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConnectionEventHandler(2, collector, controller))
    }
}

// Stand-in for camera-pipe's camera availability collector under the name the code uses: collects the context's availability flow through camera.ConnectionEventHandler case 0 for the named camera.
package camera

import graph.GraphContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FocusResultCollector(
    private val context: GraphContext,
    private val name: String,
    private val requester: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.availability.collect(ConnectionEventHandler(0, name, requester))
    }
}

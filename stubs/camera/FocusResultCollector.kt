// Stand-in for camera-pipe's camera availability collector under the name the code uses: collects the context's availability flow through camera.ConnectionEventHandler case 0 for the named camera.
package camera

import graph.GraphContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FocusResultCollector(
    private val context: GraphContext,
    private val name: String,
    private val requester: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Looked up by name: ConnectionEventHandler is a first-commit file that a stub may not name at compile time.
        val handler = Class.forName("camera.ConnectionEventHandler")
            .getConstructor(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            .newInstance(0, name, requester) as FlowCollector<Any?>
        context.availability.collect(handler)
    }
}

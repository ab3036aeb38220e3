/*
 * Lets callers suspend until a focus result arrives or a timeout elapses. Work runs on the graph's
 * dispatcher. Init starts a FocusResultCollector that is given this requester, and each wait
 * registers its own deferred in pendingResults.
 */
package camera

import focus.FocusResult
import graph.GraphContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import threading.Threads
import java.util.concurrent.CopyOnWriteArrayList

public class FocusRequester(input: GraphContext, name: String) : AutoCloseable {
    public val scope: CoroutineScope =
        CoroutineScope((input.threads as Threads).dispatcher + SupervisorJob(input.job as Job))
    public val pendingResults: CopyOnWriteArrayList<CompletableDeferred<FocusResult>> = CopyOnWriteArrayList()

    init {
        scope.launch(block = FocusResultCollector(input, name, this, null, 1))
    }

    // Returns true if a result arrived before the timeout elapsed.
    public suspend fun awaitFocusResult(timeoutMs: Long): Boolean {
        val deferred = CompletableDeferred<FocusResult>()
        pendingResults.add(deferred)
        // Mode 0 just awaits the deferred; null means the timeout won.
        val result = withTimeoutOrNull(timeoutMs, FocusTimeoutTask(deferred, 0))
        pendingResults.remove(deferred)
        return result != null
    }

    override fun close() {
        scope.cancel(null)
    }
}

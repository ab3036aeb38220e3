// Stand-in for kotlinx.coroutines' top-level functions under a shortened name: delay, ensureActive, awaitCancellation, launch, CoroutineScope, joinAll.
package app.jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Forwards to kotlinx.coroutines, starting suspending calls through suspendVia; launch ignores its
 * mask and defaults only a null context or start.
 */
object Jobs {
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? = suspendVia(continuation) { kotlinx.coroutines.delay(millis) }

    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()

    @JvmStatic
    fun awaitCancellation(continuation: Continuation<*>): Any? = suspendVia(continuation) { kotlinx.coroutines.awaitCancellation() }

    /** launch(scope, context, start, block); the last argument is Kotlin's default-argument mask. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun joinAll(jobs: List<*>, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        (jobs as List<kotlinx.coroutines.Job>).joinAll()
    }
}

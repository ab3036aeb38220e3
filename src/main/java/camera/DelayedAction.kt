/*
 * Wraps one of three deferred jobs as a suspend function of a scope, picked by the constructor's
 * kind code that invoke dispatches on. Kind 0 waits and then finishes a Finalizer, kind 1 runs a
 * block in a session under a timeout, and any other kind writes a duration to the preferences data
 * store.
 */
package camera

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import concurrency.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import settings.Host
import settings.dataStore

/**
 * Deferred coroutine actions: a delayed finalization, a block run under a timeout,
 * and storing a duration under a preferences key.
 */
class DelayedAction private constructor(
    private val kind: Int,
    private val durationMs: Long,
    private val target: Any,
    private var input: Any? = null,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0; invoke uses the scope only for its logged text.
     */
    constructor(durationMs: Long, sink: Finalizer) : this(0, durationMs, sink)

    /**
     * Kind 1; the session is kept in input and cast back in invoke.
     */
    constructor(session: Session, block: suspend () -> Any?, timeoutMs: Long) : this(1, timeoutMs, block, session)

    /**
     * Kind 2; the name becomes the preferences key.
     */
    constructor(name: String, host: Host, durationMs: Long) : this(2, durationMs, host, name)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> finalize(scope.toString(), durationMs, target as Finalizer)
            1 -> runTimeout(input as Session, durationMs, target as suspend () -> Any?)
            else -> commitOffloaded(target as Host, input as String, durationMs)
        }

    private suspend fun finalize(message: String, delayMs: Long, sink: Finalizer) {
        Log.d("CXCP", "Finalizing $message in $delayMs ms")
        // Cancellation during the delay means finish is never reached.
        delay(delayMs)
        sink.finish(0L)
    }

    private suspend fun runTimeout(
        session: Session,
        timeoutMs: Long,
        block: suspend () -> Any?,
    ): Any? {
        // The block runs in the session's scope and context, not the caller's.
        val job = session.scope.async(session.context) { block() }
        // With 500 ms against a 2 s block, withTimeout throws TimeoutCancellationException at 500
        // ms.
        return withTimeout(timeoutMs) { job.await() }
    }

    // Stores the duration under a long preferences key named by the given string.
    private suspend fun commitOffloaded(host: Host, value: String, delayMs: Long) {
        val key = longPreferencesKey(value)
        // Overwrites any earlier value under that key.
        host.context.dataStore.edit { it[key] = delayMs }
    }
}

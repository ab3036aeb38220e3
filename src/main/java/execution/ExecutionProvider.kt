package execution

import b6.B_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * A device's (or the plugin's) working scope: [current] gives the live scope, making a fresh one
 * after [reset] cancelled the last. [provider] is the coroutine context the scopes run on (a
 * dispatcher); anything else runs them on Dispatchers.Default.
 */
class ExecutionProvider(@JvmField val provider: Any?) {
    private var scope: B_2? = null

    private fun context(): CoroutineContext = provider as? CoroutineContext ?: Dispatchers.Default

    @Synchronized
    fun current(): B_2 {
        val existing = scope
        if (existing != null && existing.isActive) return existing
        val job = SupervisorJob()
        val fresh = object : B_2 {
            override val coroutineContext: CoroutineContext = context() + job
            override fun toString(): String = "ExecutionScope($coroutineContext)"
        }
        scope = fresh
        return fresh
    }

    /** Cancels the current scope and everything running in it; the next [current] starts afresh. */
    @Synchronized
    fun reset() {
        scope?.cancel()
        scope = null
    }
}

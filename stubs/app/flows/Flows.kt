// Stand-in for kotlinx.coroutines.flow.FlowKt under a shortened name: first (explicit continuation) and launchIn.
package app.flows

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

/**
 * Casts the untyped flow and forwards to kotlinx first and launchIn.
 */
object Flows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun first(flow: Any, continuation: Continuation<*>): Any? =
        suspendVia(continuation) { (flow as kotlinx.coroutines.flow.Flow<Any?>).first() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchIn(flow: Any, scope: CoroutineScope): kotlinx.coroutines.Job = (flow as kotlinx.coroutines.flow.Flow<Any?>).launchIn(scope)
}

// Stand-in for kotlinx's awaitClose under a shortened name: suspends until the producer closes, then runs the block.
package app.config

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ProducerAwait {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitClose(scope: Any?, block: Any?, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        // A producer handed on under a wrapper (e6.ProducerSink) waits as the producer it wraps.
        ((scope as? e6.ProducerSink)?.producer ?: scope as ProducerScope<Any?>).awaitClose { (block as? Function0<Any?>)?.invoke() }
    }
}

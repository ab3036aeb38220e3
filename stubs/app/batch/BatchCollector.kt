// Stand-in for an unidentified library batch: its items, ready once it holds any, flushed after a fixed delay.
package app.batch

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class BatchCollector {
    @JvmField
    val items: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

    companion object {
        @JvmStatic
        val flushDelay: Duration = 100.milliseconds

        @JvmStatic
        fun awaitReady(batch: BatchCollector, continuation: Continuation<*>): Any? =
            suspendVia(continuation) { batch.items.isNotEmpty() }
    }
}

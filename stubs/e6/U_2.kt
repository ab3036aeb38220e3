// Stand-in for kotlinx.coroutines.flow.FlowKt under its shortened name: g = callbackFlow, i = first, l = firstOrNull, r = shareIn; hands on to kotlinx.
package e6

import flow.SinkHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn

object U_2 {
    /**
     * callbackFlow(block): the block runs with the producer, which is also a flow.SinkHolder (the
     * shortened ProducerScope) so that the bodies can cast it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(block: Any): Flow<Any?> = callbackFlow {
        val body = block as suspend (Any?) -> Any?
        body(ProducerSink(this))
    }

    /** first(). */
    @JvmStatic
    suspend fun <T> i(flow: Flow<T>): T = flow.first()

    /** firstOrNull(). */
    @JvmStatic
    suspend fun <T> l(flow: Flow<T>): T? = flow.firstOrNull()

    /** shareIn(scope, started, replay). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(flow: Any, scope: CoroutineScope, started: SharingStarted, replay: Int): M_2 =
        M_2((flow as Flow<Any?>).shareIn(scope, started, replay))
}

/** A callbackFlow producer that is also a flow.SinkHolder: offer = trySend, close = close. */
class ProducerSink(@JvmField val producer: ProducerScope<Any?>) : SinkHolder, ProducerScope<Any?> by producer {
    override fun offer(value: Any?): Boolean = producer.trySend(value).isSuccess

    override fun close(cause: Throwable?): Boolean = producer.close(cause)
}

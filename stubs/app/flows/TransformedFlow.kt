// Stand-in for kotlinx's operator flows under a shortened name: op 4 = onEach(fn), 2 = catch(fn), 0 = onCompletion(fn); fn is a suspend lambda.
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Builds the kotlinx operator flow lazily on first collect; any op other than 4, 2 or 0 throws
 * IllegalArgumentException there.
 */
@Suppress("UNCHECKED_CAST")
class TransformedFlow(@JvmField val source: Any?, @JvmField val function: Any?, @JvmField val op: Int) : Flow {
    private val delegate: kotlinx.coroutines.flow.Flow<Any?> by lazy {
        val upstream = source as kotlinx.coroutines.flow.Flow<Any?>
        when (op) {
            4 -> upstream.onEach(function as suspend (Any?) -> Unit)
            2 -> upstream.catch(function as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            0 -> upstream.onCompletion(function as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            else -> throw IllegalArgumentException("Unknown flow operator $op")
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = delegate.collect(collector)
}

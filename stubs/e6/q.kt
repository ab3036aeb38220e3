// Stand-in for kotlinx flow operators merged under one shortened name: kind 4 = onEach(action), 0 = onCompletion(action), 2 = catch(action), (action, flow) = onStart(action); hands on to kotlinx.
package e6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class q(@JvmField val upstream: Any?, @JvmField val action: Any?, @JvmField val kind: Int) : i {

    /** onStart(action): the two-argument form takes the action first, then the upstream flow. */
    constructor(action: Any?, upstream: Any?) : this(upstream, action, ON_START)

    companion object {
        /** The kind of the onStart form. */
        const val ON_START: Int = -1
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun b(collector: j_2) {
        val flow = upstream as Flow<Any?>
        when (kind) {
            4 -> {
                val each = action as suspend (Any?) -> Any?
                flow.onEach { each(it) }.collect(collector)
            }
            0 -> {
                val completion = action as suspend (Any?, Any?) -> Any?
                flow.onCompletion { cause -> completion(i.asShortCollector(this), cause) }.collect(collector)
            }
            2 -> {
                val handler = action as suspend (Any?, Any?) -> Any?
                flow.catch { cause -> handler(i.asShortCollector(this as FlowCollector<Any?>), cause) }.collect(collector)
            }
            ON_START -> {
                val start = action as suspend (Any?) -> Any?
                flow.onStart { start(i.asShortCollector(this)) }.collect(collector)
            }
            else -> flow.collect(collector)
        }
    }
}

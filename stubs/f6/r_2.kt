// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector under its shortened name: hands each value on to the collector; n = releaseIntercepted.
package f6

import kotlin.coroutines.CoroutineContext

class r_2(@JvmField val collector: e6.j_2, @JvmField val collectContext: CoroutineContext) : e6.j_2 {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /** releaseIntercepted: nothing is held between emissions here. */
    fun n() {
    }
}

// Stand-in for merged kotlinx/Kable coroutine blocks under a shortened name: kind 20 = Kable's observe onSubscription (tell the observation), kind 17 = run a flow block in its scope for a collector.
package B

import kotlinx.coroutines.CoroutineScope

class M_2 private constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : suspend (Any?) -> Any? {

    /** Kind 20: (observation, onSubscription action, observers). */
    constructor(observation: Any?, onSubscription: Any?, observers: Any?, completion: Any?, kind: Int) :
        this(observation, onSubscription, observers, kind, Unit)

    /** Kind 17: (block, collector). */
    constructor(block: Any?, collector: Any?, completion: Any?, kind: Int) : this(block, collector, null, kind, Unit)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            20 -> (first as u4.I_2).onSubscription(second)
            else -> (first as e6.n_2).a(receiver as CoroutineScope, second as e6.j_2)
        }
        return Unit
    }
}

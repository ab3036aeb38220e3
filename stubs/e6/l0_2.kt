// Stand-in for kotlinx's SubscribedSharedFlow (sharedFlow.onSubscription(action)) under its shortened name.
package e6

import kotlinx.coroutines.flow.onSubscription

class l0_2(@JvmField val sharedFlow: T_2, @JvmField val action: Any?) : i {
    @Suppress("UNCHECKED_CAST")
    override suspend fun b(collector: j_2) {
        val onSubscribe = action as suspend (Any?) -> Any?
        sharedFlow.flow.onSubscription { onSubscribe(i.asShortCollector(this)) }.collect(collector)
    }
}

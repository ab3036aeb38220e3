// Stand-in for androidx DataStore's DataStoreImpl: the value in memory (as its State.Data); handle runs one update message.
package app.datastore

import app.jobs.suspendVia
import kotlin.coroutines.Continuation

class DataStoreImpl(initial: Any?) {
    @Volatile
    @JvmField
    var data: M0.d_2 = M0.d_2(initial, initial.hashCode(), 0)

    companion object {
        @JvmStatic
        fun handle(store: DataStoreImpl, message: DataMessage, continuation: Continuation<*>): Any? = suspendVia(continuation) {
            try {
                val current = store.data
                val next = message.transform(current.value)
                store.data = M0.d_2(next, next.hashCode(), current.version + 1)
                message.ack.complete(next)
            } catch (e: Throwable) {
                message.ack.completeExceptionally(e)
            }
            Unit
        }
    }
}

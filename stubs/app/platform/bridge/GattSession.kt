// Stand-in for Kable's guarded GATT session: execute runs an operation against the GATT.
package app.platform.bridge

import app.jobs.suspendVia
import kotlin.coroutines.Continuation

class GattSession(@JvmField val gatt: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun execute(operation: Any?, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        (operation as Function1<Any?, Any?>).invoke(gatt)
    }
}

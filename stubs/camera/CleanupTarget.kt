// Stand-in for an unidentified library object cleaned up when its waiting coroutine ends.
package camera

import kotlin.coroutines.Continuation

open class CleanupTarget {
    @Volatile
    @JvmField
    var cleaned = false

    open fun cleanup(continuation: Continuation<*>): Any? {
        cleaned = true
        return Unit
    }
}

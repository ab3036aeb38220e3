// Stand-in for Kable's Observation under its shortened name: counts a characteristic's observers, turning notifications on for the first and off after the last.
package u4

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class I_2(
    @JvmField val state: Any?,
    @JvmField val handler: Any?,
    @JvmField val characteristic: r_2,
    @JvmField val logging: p5.i,
    @JvmField val identifier: String,
) {
    private val mutex = Mutex()
    private var subscribers = 0

    private val connected: Boolean
        get() = ((state as? StateFlow<*>)?.value ?: state) is f0_2

    /** A collector starts: the first one turns notifications on (when connected), then action runs. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onSubscription(action: Any?) {
        mutex.withLock {
            subscribers++
            if (subscribers == 1 && connected) {
                (handler as l.e_2).startObservation(characteristic)
            }
        }
        (action as? suspend () -> Any?)?.invoke()
    }

    /** A collector ends: after the last one, notifications are turned off (when still connected). */
    suspend fun onCompletion(action: Any?) {
        mutex.withLock {
            if (subscribers > 0) subscribers--
            if (subscribers == 0 && connected) {
                try {
                    (handler as l.e_2).stopObservation(characteristic)
                } catch (e: Exception) {
                    // A peripheral that went away cannot be told; nothing is left to stop.
                }
            }
        }
    }
}

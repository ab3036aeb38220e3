// Stand-in for camera-pipe's focus-metering control as auto-cancel sees it: its metering state (lock, pending request, refresh).
package app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraControl {
    val meteringState = MeteringState()

    /** The metering request in flight (pendingRequest, guarded by lock); refresh() publishes it to state. */
    class MeteringState {
        val lock = Any()

        @Volatile
        var pendingRequest: Any? = null

        private val published = MutableStateFlow<Any?>(null)
        val state: StateFlow<Any?> get() = published

        fun refresh() {
            published.value = synchronized(lock) { pendingRequest }
        }
    }
}

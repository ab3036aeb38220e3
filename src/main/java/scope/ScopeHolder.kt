package scope

import app.device.DeviceHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * A coroutine scope that can be cancelled and used again: [scope] gives the current one (a fresh
 * one after [cancel]), [cancel] ends everything launched in it so far. The devices plugin keeps one
 * for scanning and one for connection work; as a [DeviceHandle], [release] is [cancel].
 */
class ScopeHolder(private val name: String) : DeviceHandle {
    private var current: CoroutineScope? = null

    @Synchronized
    fun scope(): CoroutineScope {
        val existing = current
        if (existing != null && existing.isActive) return existing
        val fresh = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        current = fresh
        return fresh
    }

    @Synchronized
    fun cancel() {
        current?.cancel()
        current = null
    }

    /** The same as [cancel]: the connection work held here is let go. */
    override fun release() = cancel()

    override fun toString(): String = "ScopeHolder($name)"
}

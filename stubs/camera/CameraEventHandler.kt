// Stand-in for camera-pipe's Camera2DeviceManager request processing: keeps which cameras are open and the last error.
package camera

import kotlin.coroutines.Continuation

/**
 * Handlers only record ids and errors, unlike camera-pipe's device manager, which opens and closes
 * real cameras.
 */
open class CameraEventHandler {
    @JvmField
    val open: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    @JvmField
    val configs: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    @JvmField
    var lastError: Throwable? = null

    open fun onOpen(event: OpenEvent, continuation: Continuation<*>): Any? {
        open.add(event.cameraId)
        return Unit
    }

    open fun onConfigure(event: ConfigureEvent, continuation: Continuation<*>): Any? {
        if (event.config != null) configs[event.cameraId] = event.config
        return Unit
    }

    open fun onClose(event: CloseEvent, continuation: Continuation<*>): Any? {
        open.remove(event.cameraId)
        configs.remove(event.cameraId)
        return Unit
    }

    open fun onError(event: ErrorEvent, continuation: Continuation<*>): Any? {
        lastError = event.error
        open.remove(event.cameraId)
        return Unit
    }
}

// Stand-in for camera-pipe's availability listeners: for a monitor, each id's change goes to the producer; for a registry, the fresh camera list.
package camera

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.channels.SendChannel

class AvailabilityListener private constructor(
    @JvmField val scope: SendChannel<Any?>,
    @JvmField val monitor: CameraMonitor?,
    @JvmField val registry: CameraRegistry?,
) : CameraManager.AvailabilityCallback() {
    constructor(scope: SendChannel<Any?>, monitor: CameraMonitor) : this(scope, monitor, null)

    constructor(registry: CameraRegistry, scope: SendChannel<Any?>) : this(scope, null, registry)

    private fun changed(cameraId: String, available: Boolean) {
        val reg = registry
        if (reg == null) {
            scope.trySend(cameraId to available)
        } else {
            reg.queryCameras()?.let { CameraRegistry.publish(scope, it) }
        }
    }

    override fun onCameraAvailable(cameraId: String) = changed(cameraId, true)

    override fun onCameraUnavailable(cameraId: String) = changed(cameraId, false)
}

// Stand-in for camera-pipe's awaitClose blocks: unregister an availability callback (kinds 1 and 3 from a CameraManager, 2 from a monitor's).
package camera

import android.hardware.camera2.CameraManager

class Unregistrar(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val callback: CameraManager.AvailabilityCallback) : () -> Any? {
    override fun invoke(): Any? {
        val manager = if (kind == 2) (owner as CameraMonitor).manager else owner as CameraManager
        manager.unregisterAvailabilityCallback(callback)
        return Unit
    }
}

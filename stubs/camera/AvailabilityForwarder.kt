// Stand-in for camera-pipe's availability callback that forwards each camera id's availability change to a producer.
package camera

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.channels.SendChannel

class AvailabilityForwarder(@JvmField val scope: SendChannel<Any?>) : CameraManager.AvailabilityCallback() {
    override fun onCameraAvailable(cameraId: String) {
        scope.trySend(cameraId to true)
    }

    override fun onCameraUnavailable(cameraId: String) {
        scope.trySend(cameraId to false)
    }
}

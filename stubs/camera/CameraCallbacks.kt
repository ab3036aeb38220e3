// Stand-in for camera-pipe's API 28 shim: registerAvailabilityCallback with an executor.
package camera

import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor

object CameraCallbacks {
    @JvmStatic
    fun registerAvailability(manager: CameraManager, executor: Executor, callback: CameraManager.AvailabilityCallback) =
        manager.registerAvailabilityCallback(executor, callback)
}

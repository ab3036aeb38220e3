// Stand-in for camera-pipe's Camera2DeviceCache: the CameraManager provider, threads, cached camera ids and publishing them.
package camera

import android.hardware.camera2.CameraManager
import app.inject.Provider
import app.threads.CameraThreads
import kotlinx.coroutines.channels.SendChannel

class CameraRegistry(@JvmField val provider: Provider, @JvmField val threads: CameraThreads) {
    @JvmField
    val lock = Any()

    @JvmField
    var cachedCameras: List<String>? = null

    /** The camera ids the CameraManager lists now (cached), or null when it cannot list them. */
    fun queryCameras(): List<String>? = try {
        val ids = (provider.get() as CameraManager).cameraIdList.toList()
        synchronized(lock) { cachedCameras = ids }
        ids
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun publish(scope: Any?, cameras: List<*>) {
            (scope as SendChannel<Any?>).trySend(cameras)
        }
    }
}

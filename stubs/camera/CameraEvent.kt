// Stand-in for camera-pipe's camera device requests (open, configure, close, error).
package camera

sealed class CameraEvent

class OpenEvent(@JvmField val cameraId: String) : CameraEvent()

class ConfigureEvent(@JvmField val cameraId: String, @JvmField val config: Any?) : CameraEvent()

class CloseEvent(@JvmField val cameraId: String) : CameraEvent()

class ErrorEvent(@JvmField val cameraId: String, @JvmField val error: Throwable?) : CameraEvent()

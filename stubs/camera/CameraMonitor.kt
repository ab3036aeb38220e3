// Stand-in for camera-pipe's camera availability monitor: its threads and the CameraManager.
package camera

import android.hardware.camera2.CameraManager
import app.threads.CameraThreads

class CameraMonitor(@JvmField val threads: CameraThreads, @JvmField val manager: CameraManager)

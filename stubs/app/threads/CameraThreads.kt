// Stand-in for camera-pipe's Threads: camera executor (also lazily), and the camera handler.
package app.threads

import android.os.Handler
import java.util.concurrent.Executor

class CameraThreads(@JvmField val executor: Executor, private val handlerProvider: () -> Handler) {
    @JvmField
    val lazyExecutor: Lazy<Executor> = lazy { executor }

    fun handler(): Handler = handlerProvider()
}

// Stand-in for CameraX's Log.isLoggable gate under a shortened name.
package app.config

import android.util.Log

object LogGate {
    @JvmStatic
    fun isEnabled(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}

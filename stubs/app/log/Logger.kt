// Stand-in for co.touchlab.kermit.Logger under a descriptive name: config, log = processLog; hands on to kermit.
package app.log

import app.logging.LogConfig
import app.logging.LogLevel
import co.touchlab.kermit.Logger as KermitLogger

class Logger(@JvmField val config: LogConfig, @JvmField val tag: String) {
    /** processLog(message, throwable, level). */
    fun log(message: String, throwable: Throwable?, level: LogLevel) {
        KermitLogger.processLog(level.toSeverity(), tag, throwable, message)
    }
}

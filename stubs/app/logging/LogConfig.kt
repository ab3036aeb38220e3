// Stand-in for co.touchlab.kermit.LoggerConfig under a descriptive name: minLevel = minSeverity, read from kermit's default logger.
package app.logging

import co.touchlab.kermit.Logger

class LogConfig(@JvmField var minLevel: LogLevel) {
    companion object {
        @JvmStatic
        fun fromKermit(): LogConfig = LogConfig(LogLevel.of(Logger.config.minSeverity))
    }
}

// Stand-in for kermit's default Logger (Logger.Companion) under a descriptive name: logger = the default logger.
package app.logging

import app.log.Logger
import co.touchlab.kermit.Logger as KermitLogger

object LoggerFactory {
    @JvmField
    val logger: Logger = Logger(LogConfig.fromKermit(), KermitLogger.tag)
}

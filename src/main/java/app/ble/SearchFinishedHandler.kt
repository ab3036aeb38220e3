package app.ble

import app.disconnect.DeviceInfo
import app.logging.LogLevel
import app.logging.LoggerFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onCompletion stage of a search round (runActionSearch): marks the round ended, which starts
 * the 5 s pause before the next one, and logs how it ended.
 */
class SearchFinishedHandler(val service: DeviceSearchService, completion: Any?) :
    suspend (FlowCollector<DeviceInfo>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DeviceInfo>, cause: Throwable?) {
        service.complete()
        val logger = LoggerFactory.logger
        if (logger.config.minLevel <= LogLevel.Debug) {
            logger.log("DeviceSearchService: search round finished" + (cause?.let { ": $it" } ?: ""), null, LogLevel.Debug)
        }
    }
}

package app.ble

import app.disconnect.DeviceInfo
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onCompletion stage of a search round (runActionSearch): marks the round ended, which starts
 * the 5 s pause before the next one, and logs how it ended.
 */
class SearchFinishedHandler(val service: DeviceSearchService, completion: Any?) :
    suspend (FlowCollector<DeviceInfo>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DeviceInfo>, cause: Throwable?) {
        service.complete()
        val logger = Logger
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, logger.tag, null, "DeviceSearchService: search round finished" + (cause?.let { ": $it" } ?: ""))
        }
    }
}

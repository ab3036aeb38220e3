/*
 * Polls once a second while isSearching is true and scope is active, and starts a new
 * advertisement collection when no search job is running and at least 5 seconds have passed since
 * lastSearchEnd. Each advertisement goes through runDeviceSearch. It refreshes the devices cache
 * keyed by lowercase name, emits the advertisement on foundDevices, and marks entries not seen for
 * 30 seconds as stale. The loop and the collection share searchJob, lastSearchStart and
 * lastSearchEnd.
 */
package app.ble

import app.disconnect.DeviceInfo
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Logger
import devices.SuspendTask as ServiceFlowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class, FlowPreview::class)
suspend fun DeviceSearchService.runActionSearch(scope: CoroutineScope) {
    try {
        while (isSearching && scope.isActive) {
            // Start a new search when none is running and the last one is at least 5 seconds old
            val job = searchJob
            if (job == null || !job.isActive) {
                val currentTime = Clock.System.now().toEpochMilliseconds()
                // For example, with lastSearchEnd at 10000 a check at 14999 waits, and one at
                // 15000 starts a search.
                if (currentTime - lastSearchEnd >= 5000L) {
                    lastSearchStart = currentTime
                    try {
                        // This catch only covers building and launching the flow; errors raised
                        // while collecting go to the catch operator below.
                        val advertisements = DeviceSearchService.advertisementFlow()
                        // The timeout applies to the gap between emissions, so a collection ends
                        // after 15 seconds without a new advertisement, not 15 seconds in total;
                        // the job is launched in scopeProvider.scope(), not in the scope passed
                        // in.
                        searchJob = advertisements
                            .onEach { runDeviceSearch(it) }
                            .timeout(15.seconds)
                            .catch(ServiceFlowHandler(this, null, 1) as suspend kotlinx.coroutines.flow.FlowCollector<DeviceInfo>.(Throwable) -> Unit)
                            .onCompletion(SearchFinishedHandler(this, null))
                            .launchIn(scopeProvider.scope())
                    } catch (ex: Exception) {
                        val logger = Logger
                        if (logger.config.minSeverity <= Severity.Error) {
                            logger.processLog(Severity.Error, logger.tag, ex, "DeviceSearchService: setup error")
                        }
                        stop()
                    }
                }
            }
            // Check again every second
            delay(1000L)
        }
    } catch (ex: CancellationException) {
        val logger = Logger
        if (logger.config.minSeverity <= Severity.Warn) {
            logger.processLog(Severity.Warn, logger.tag, null, "DeviceSearchService: canceled")
        }
        // Rethrowing keeps cancellation propagating; swallowing it would let the caller carry on
        // as if it had not been cancelled.
        throw ex
    }
}

/**
 * Called for every advertisement, including repeats of the same device.
 */
@OptIn(ExperimentalTime::class)
suspend fun DeviceSearchService.runDeviceSearch(deviceInfo: DeviceInfo) {
    val cache = devices
    val name = deviceInfo.name

    // get the clock time in milliseconds
    val currentTime = Clock.System.now().toEpochMilliseconds()
    // Devices are keyed by their lowercase name
    val lowerCaseName = name.lowercase()  // Convert to lowercase once
    // For a known device, apply refreshes lastSeen and isStale in place, then also swaps in a new
    // entry holding the latest DeviceInfo with those values; only a missing name reaches run.
    // "Sensor-A" and "sensor-a" share one entry.
    cache[lowerCaseName]?.apply {
        lastSeen = currentTime
        isStale = false
    }?.also { cachedDevice ->
        cache[lowerCaseName] = CachedDevice(deviceInfo, cachedDevice.lastSeen, cachedDevice.isStale)
    } ?: run {
        cache[lowerCaseName] = CachedDevice(deviceInfo, currentTime, false)
    }

    // tell every one we found a device
    val filter = foundDevices
    filter.emit(deviceInfo)

    // Update the peers cache so that we can determine outdated peers
    val timeSinceLastSeen = Clock.System.now().toEpochMilliseconds()
    // The entry just refreshed has lastSeen of about now and stays fresh; an entry with lastSeen
    // 1000 checked at 31000 becomes stale, and nothing here clears the flag except a new sighting.
    cache.values.forEach { device ->
        if (timeSinceLastSeen - device.lastSeen >= 30000L) {
            device.isStale = true // Not seen for 30 seconds
        }
    }
}

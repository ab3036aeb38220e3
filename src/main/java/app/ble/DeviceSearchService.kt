package app.ble

import app.disconnect.DeviceInfo
import app.disconnect.SourceFlow
import e6.j_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The devices plugin's BLE search. [isSearching] keeps the loop of runActionSearch (SearchCoroutine)
 * going; each round collects [advertisementFlow] in [searchJob], fills the [devices] cache (keyed by
 * lower-case name) and emits every device found on [foundDevices]. [lastSearchStart] and
 * [lastSearchEnd] (epoch milliseconds) pace the rounds.
 */
class DeviceSearchService {

    /** Gives the scope that search rounds run in; a new one after [stop] cancelled the old one. */
    class ScopeProvider {
        @Volatile
        private var current: CoroutineScope? = null

        @Synchronized
        fun scope(): CoroutineScope {
            val existing = current
            if (existing != null && existing.coroutineContextIsActive()) return existing
            return CoroutineScope(SupervisorJob() + Dispatchers.Default).also { current = it }
        }

        @Synchronized
        fun cancel() {
            current?.coroutineContext?.get(Job)?.cancel()
            current = null
        }

        private fun CoroutineScope.coroutineContextIsActive(): Boolean = coroutineContext[Job]?.isActive != false
    }

    @Volatile
    var isSearching: Boolean = false

    @Volatile
    var searchJob: Job? = null

    @Volatile
    var lastSearchStart: Long = 0L

    @Volatile
    var lastSearchEnd: Long = 0L

    val scopeProvider = ScopeProvider()

    val devices: MutableMap<String, CachedDevice> = ConcurrentHashMap()

    val foundDevices = MutableSharedFlow<DeviceInfo>(extraBufferCapacity = 64)

    /** Ends the search: the loop stops at its next check and the running round is cancelled. */
    fun stop() {
        isSearching = false
        searchJob?.cancel()
        searchJob = null
    }

    /** A round ended normally (or its timeout fired): the next one waits 5 s from now. */
    @OptIn(ExperimentalTime::class)
    fun complete() {
        lastSearchEnd = Clock.System.now().toEpochMilliseconds()
    }

    /** A round failed; it counts as ended, so the loop starts another after the pause. */
    fun handleSearchError() {
        complete()
    }

    /**
     * The phone's Bluetooth adapter (an adapter.AdapterHolder, null without Bluetooth), whose bonded
     * devices a scan (startScanner) lists before the ones it finds.
     */
    @Suppress("DEPRECATION")
    val adapterSource: java.util.function.Supplier<adapter.AdapterHolder?> = java.util.function.Supplier {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter()?.let { found -> adapter.AdapterHolder(found) }
    }

    companion object {
        /**
         * The BLE library's advertisements, each mapped by BleScanCollector case 1 to a
         * (DeviceInfo, advertisement) pair, of which SuspendWrapper kind 0 keeps the DeviceInfo.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun advertisementFlow(): Flow<DeviceInfo> {
            val scanner = u4.Scanner()
            val pairs = object : SourceFlow {
                override suspend fun b(collector: j_2) {
                    scanner.advertisements.collect(BleScanCollector(collector, 1))
                }
            }
            return SuspendWrapper(0, pairs) as Flow<DeviceInfo>
        }
    }
}

// Stand-in for Kable's Scanner on android.bluetooth.le: advertisements = a Flow of app.bluetooth.ScanAdvertisement, produced by the scan body (camera.ScanContinuation variant 24) while collected.
package u4

import android.bluetooth.le.ScanSettings
import app.log.LogNode
import app.log.levels.LogLevel
import app.platform.bridge.ScanAdapter
import camera.ScanContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** [filters]: W_2(null) scans without filters (startScan's null filter list: every advertisement). */
class Scanner(@JvmField val filters: W_2 = W_2(null)) {

    /** ScanContinuation v24 reads first = the settings, second = the logger (level Warnings), third = the filters. */
    private val adapter = ScanAdapter(
        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
        LogNode(LogNode(LogLevel.Warnings, null, null), "", "Kable/Scanner"),
        filters,
    )

    val advertisements: Flow<app.bluetooth.ScanAdvertisement> = callbackFlow<Any?> {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ScanContinuation(adapter, null, 24).invoke(scope, continuation)
        }
    }.map { it as app.bluetooth.ScanAdvertisement }
}

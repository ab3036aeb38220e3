// Stand-in for Kable's scan callback: each result goes to the producer as an advertisement; a scan failure closes it.
package app.platform.bridge

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import app.bluetooth.ScanAdvertisement
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ScanCallbackImpl(@JvmField val adapter: ScanAdapter, @JvmField val scope: ProducerScope<Any?>) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        if (scope.trySendBlocking(ScanAdvertisement(result)).isFailure) {
            Log.w("Kable/Scanner", "Unable to deliver scan result due to failure in flow or premature closing.")
        }
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        results.forEach { onScanResult(ScanSettingsCallbackType, it) }
    }

    override fun onScanFailed(errorCode: Int) {
        scope.close(IllegalStateException("Bluetooth scan failed with error code $errorCode"))
    }

    private companion object {
        const val ScanSettingsCallbackType = 1
    }
}

// Stand-in for Kable's scan callback: each result goes to the producer as an advertisement; a scan failure closes it.
package app.platform.bridge

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.channels.SinkHolder
import camera.ScanContinuation

class ScanCallbackImpl(@JvmField val adapter: ScanAdapter, @JvmField val scope: SinkHolder) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        ScanContinuation.emitScanResult(adapter, scope, result)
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

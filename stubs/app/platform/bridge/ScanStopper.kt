// Stand-in for Kable's awaitClose block of a scan: stops the scan.
package app.platform.bridge

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback

class ScanStopper(
    @JvmField val adapter: ScanAdapter,
    @JvmField val scanner: BluetoothLeScanner,
    @JvmField val callback: ScanCallback,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        scanner.stopScan(callback)
        return Unit
    }
}

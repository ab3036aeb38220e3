// Stand-in for Kable's checkBluetoothIsOn before a scan.
package app.bluetooth

import app.errors.ScanException
import app.platform.bridge.ScanError

object ScanGuard {
    @JvmStatic
    fun check() {
        if (!BluetoothAdapters.adapter().isEnabled) throw ScanException(ScanError.BluetoothDisabled, "Bluetooth disabled")
    }
}

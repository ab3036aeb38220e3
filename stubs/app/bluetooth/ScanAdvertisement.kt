// Stand-in for Kable's ScanResultAndroidAdvertisement: result = the platform ScanResult, uuids = its advertised service UUIDs.
package app.bluetooth

import android.bluetooth.le.ScanResult

class ScanAdvertisement(@JvmField val result: ScanResult) {
    val uuids: List<Z5.a_2>
        get() = result.scanRecord?.serviceUuids?.map { Z5.a_2.of(it.uuid) } ?: emptyList()

    override fun toString(): String = "Advertisement(address=${result.device.address}, name=${result.scanRecord?.deviceName}, rssi=${result.rssi})"
}

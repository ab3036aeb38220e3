package app.ble

import app.disconnect.DeviceInfo

/**
 * An entry of the search service's device cache: the latest [deviceInfo], when it was [lastSeen]
 * (epoch milliseconds), and whether it is [isStale] (not seen for 30 seconds; see runDeviceSearch).
 */
class CachedDevice(
    val deviceInfo: DeviceInfo,
    var lastSeen: Long,
    var isStale: Boolean,
) {
    override fun toString(): String = "CachedDevice(${deviceInfo.id}, ${deviceInfo.name}, lastSeen=$lastSeen, isStale=$isStale)"
}

package common

import app.disconnect.DeviceInfo
import records.ScanLog

/**
 * A step of the devices plugin's scan flow, [kind] picking which: 2 (onEach) writes each found
 * device (bonded or scanned, a [DeviceInfo]) into the discovery log.
 */
class SuspendStep(@JvmField val kind: Int, completion: Any?, @JvmField val arity: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value is DeviceInfo) {
            ScanLog.deviceSeen(value.id, value.name)
        }
    }
}

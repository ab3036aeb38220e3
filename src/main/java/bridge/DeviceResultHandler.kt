package bridge

import android.util.Log
import unnamed.DeviceInfoDto

/**
 * The reply of a device call that has no value of its own, [kind] picking which: 2 answers
 * connectToAnalyzer with success once the analyzer is connected.
 */
class DeviceResultHandler(
    @JvmField val host: Any?,
    @JvmField val device: DeviceInfoDto,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        Log.d("DEVICES_LIB_ANDROID", "Connected to ${device.name} (${device.address})")
        (callback as (Any?) -> Any?).invoke(Result.success(true))
        return Unit
    }
}

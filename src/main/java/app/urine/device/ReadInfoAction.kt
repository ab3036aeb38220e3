package app.urine.device

import app.ble.BleScanCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.DeviceInfo

/**
 * The Device Information of each device that [devices] gives, read over its open connection by
 * BleScanCollector (kind 3 for a urine analyzer, 4 for a uroflowmeter); a device that isn't
 * connected gives null. Kind 0 is the only one the devices use.
 */
class ReadInfoAction(private val devices: Flow<*>, kind: Int) : Flow<DeviceInfo?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<DeviceInfo?>) {
        val reader = e6.i.asShortCollector(collector as FlowCollector<Any?>)
        devices.collect { device ->
            val connection = (device as? CombinedUrineDevice)?.connection
                ?: ((device as? app.ble2.BleDevice)?.gattConnection as? app.ble.deviceinfo.CharacteristicController)
            if (connection == null) collector.emit(null)
            else BleScanCollector(reader, if (device is CombinedUrineDevice) 3 else 4).emit(connection)
        }
    }
}

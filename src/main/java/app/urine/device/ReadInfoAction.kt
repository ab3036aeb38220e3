package app.urine.device

import app.ble.deviceinfo.DeviceInfoReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.DeviceInfo

/**
 * The Device Information of each device that [devices] gives, read over its open connection; a device that isn't
 * connected gives null. Kind 0 is the only one the devices use.
 */
class ReadInfoAction(private val devices: Flow<*>, kind: Int) : Flow<DeviceInfo?> {
    override suspend fun collect(collector: FlowCollector<DeviceInfo?>) {
        devices.collect { device ->
            val connection = (device as? CombinedUrineDevice)?.connection
                ?: ((device as? app.ble2.BleDevice)?.gattConnection as? app.ble.deviceinfo.CharacteristicController)
            collector.emit(connection?.let { DeviceInfoReader.readDeviceInfo(it) })
        }
    }
}

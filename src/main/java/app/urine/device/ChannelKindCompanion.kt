package app.urine.device

/**
 * The two protocols of the combined urine analyzer: BLE for a service whose UUID contains "ff12"
 * (ble.worker.BleWorker), OLD for one containing "49535343" (camera.ServiceHolder).
 */
enum class ChannelKindCompanion {
    BLE,
    OLD,
}

package app.device

/** Something holding a device's work that can let it go (the devices plugin's connection scope). */
interface DeviceHandle {
    fun release()
}

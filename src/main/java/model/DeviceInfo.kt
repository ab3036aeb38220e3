package model

/**
 * The Device Information service (0x180A) of a device: the system ID as "0x" and hex digits, the
 * others as text. A characteristic that could not be read is null.
 */
data class DeviceInfo(
    @JvmField val systemId: String?,
    @JvmField val firmwareRevision: String?,
    @JvmField val hardwareRevision: String?,
    @JvmField val softwareRevision: String?,
    @JvmField val manufacturerName: String?,
    @JvmField val modelNumber: String?,
    @JvmField val serialNumber: String?,
)

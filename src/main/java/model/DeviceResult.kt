package model

/**
 * The getDeviceInfo result of one device: its name, MAC address, unique ID, GATT device information
 * and advertisement. The fields carry the names of the reply's keys (address = [mac], uniqueId =
 * [deviceId], gattInfo = [info], advertisementInfo = [advertisementData]).
 */
class DeviceResult(
    name: String,
    mac: String,
    deviceId: String?,
    info: DeviceInfo?,
    advertisementData: AdvertisementData?,
) {
    @JvmField val name: String = name
    @JvmField val address: String = mac
    @JvmField val uniqueId: String? = deviceId
    @JvmField val gattInfo: DeviceInfo? = info
    @JvmField val advertisementInfo: AdvertisementData? = advertisementData

    override fun equals(other: Any?): Boolean =
        other is DeviceResult && name == other.name && address == other.address && uniqueId == other.uniqueId &&
            gattInfo == other.gattInfo && advertisementInfo == other.advertisementInfo

    override fun hashCode(): Int = listOf(name, address, uniqueId, gattInfo, advertisementInfo).hashCode()

    override fun toString(): String =
        "DeviceResult(name=$name, address=$address, uniqueId=$uniqueId, gattInfo=$gattInfo, advertisementInfo=$advertisementInfo)"
}

package app.disconnect

/**
 * A device found by a BLE scan: [id] is its address, [name] the advertised name ("" when it sends
 * none), [rssi] the signal strength, and [properties] everything else the advertisement held
 * (rssi, txPower, manufacturerData, name, peripheralName, identifier, isConnectable, uuids,
 * serviceData), as BleScanCollector case 1 builds it.
 */
data class DeviceInfo(
    val id: String,
    val name: String,
    val rssi: Int,
    val properties: Map<String, Any?>,
) {
    /**
     * A device the phone is bonded with, as startScanner lists it before the scan's: its address,
     * name, the advertisement's details when known ([extra], a map) and its [bondState] (kept in
     * [properties] under "bondState"); its signal strength is unknown (0, and no "rssi" property).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(address: String, name: String, extra: Any?, bondState: devices.BondState) :
        this(address, name, 0, ((extra as? Map<String, Any?>) ?: emptyMap()) + ("bondState" to bondState.name))
}

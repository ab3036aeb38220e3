/*
 * Holds the fields of one advertisement. equals and hashCode are overridden so the byte array
 * compares by content, not by reference.
 */
package model

/** What the device advertised when it was found. */
data class AdvertisementData(
    @JvmField val rssi: Int?,
    @JvmField val txPower: Int?,
    @JvmField val isConnectable: Boolean?,
    @JvmField val serviceUuids: List<Any?>,
    @JvmField val manufacturerData: ByteArray?,
) {
    /**
     * A null manufacturerData equals only a null one.
     */
    override fun equals(other: Any?): Boolean =
        other is AdvertisementData && rssi == other.rssi && txPower == other.txPower &&
            isConnectable == other.isConnectable && serviceUuids == other.serviceUuids &&
            (manufacturerData?.contentEquals(other.manufacturerData) ?: (other.manufacturerData == null))

    /**
     * Combines the same fields equals uses, so equal values hash alike.
     */
    override fun hashCode(): Int =
        listOf(rssi, txPower, isConnectable, serviceUuids).hashCode() * 31 + (manufacturerData?.contentHashCode() ?: 0)
}

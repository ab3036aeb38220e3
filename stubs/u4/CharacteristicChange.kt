// Stand-in for Kable's ObservationEvent.CharacteristicChange: a notification or indication a peripheral sent, with its value.
package u4

import android.bluetooth.BluetoothGattCharacteristic

class CharacteristicChange(@JvmField val characteristic: BluetoothGattCharacteristic, @JvmField val data: ByteArray) {
    /** Whether this change comes from the given characteristic (same service and characteristic UUIDs). */
    fun isFrom(target: r_2): Boolean =
        Z5.a_2.of(characteristic.uuid) == target.a() &&
            (characteristic.service == null || Z5.a_2.of(characteristic.service.uuid) == target.b())
}

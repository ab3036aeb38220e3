// Stand-in for Kable's DiscoveredCharacteristic under its shortened name: a = the platform BluetoothGattCharacteristic.
package u4;

import android.bluetooth.BluetoothGattCharacteristic;

public final class S_2 implements r_2 {
    public final BluetoothGattCharacteristic a;

    public S_2(BluetoothGattCharacteristic characteristic) {
        this.a = characteristic;
    }

    @Override
    public Z5.a_2 a() {
        return Z5.a_2.of(a.getUuid());
    }

    @Override
    public Z5.a_2 b() {
        return Z5.a_2.of(a.getService().getUuid());
    }

    @Override
    public String toString() {
        return "DiscoveredCharacteristic(serviceUuid=" + b() + ", characteristicUuid=" + a() + ")";
    }
}

// Stand-in for Kable's DiscoveredService under its shortened name: a() = serviceUuid, b = its characteristics (u4.S_2).
package u4;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class U_2 {
    public final BluetoothGattService service;
    public final List<S_2> b;

    public U_2(BluetoothGattService service) {
        this.service = service;
        List<S_2> characteristics = new ArrayList<>();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristics.add(new S_2(characteristic));
        }
        this.b = Collections.unmodifiableList(characteristics);
    }

    public Z5.a_2 a() {
        return Z5.a_2.of(service.getUuid());
    }

    @Override
    public String toString() {
        return "DiscoveredService(serviceUuid=" + a() + ", characteristics=" + b + ")";
    }
}

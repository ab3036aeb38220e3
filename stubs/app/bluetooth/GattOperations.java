// Stand-in for the BLE library's GATT compat helpers: writeDescriptor(gatt, descriptor, data) across Android versions.
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

public final class GattOperations {
    private GattOperations() {
    }

    /** Starts the descriptor write; true when the stack accepted it. */
    @SuppressWarnings("deprecation")
    public static boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] data) {
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeDescriptor(descriptor, data) == BluetoothStatusCodes.SUCCESS;
        }
        descriptor.setValue(data);
        return gatt.writeDescriptor(descriptor);
    }
}
// Stand-in for the uroflowmeter's side of its GATT service (fff0): takes the plugin's commands on WRITE and notifies the records of its data file entry on NOTIFY.
package devices.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import app.transfer.UroflowCharacteristic;
import app.transfer.UroflowCommand;
import camera.IndexedFunction;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A record of the entry's "records": {"time": "2026-12-01T08:30:00Z", "averageSpeed": 12, "maxSpeed": 25,
 * "data": [samples 0-254]}. LOAD is answered with every record framed {@code 00 AA 00 A1}, time (Unix seconds, 4 bytes),
 * average and maximum speed (2 bytes each), one byte per sample, {@code 00 AA 55 AA}, in notifications of 20 bytes, or
 * with {@code 93 FF FF FF FF 53} when it holds none; DELETE_ALL forgets them; START and STOP need no answer.
 */
public final class Uroflowmeter {
    private static final byte[] START = {0x00, (byte) 0xAA, 0x00, (byte) 0xA1};
    private static final byte[] END = {0x00, (byte) 0xAA, 0x55, (byte) 0xAA};
    private static final int CHUNK = 20;
    /** Addresses whose records were deleted (the data file itself stays as it is). */
    private static final Set<String> DELETED = Collections.synchronizedSet(new HashSet<>());

    private Uroflowmeter() {
    }

    /** The service, given its characteristics when it is the uroflowmeter's. */
    static BluetoothGattService service(BluetoothGatt gatt, JSONObject device, BluetoothGattService service) {
        if (!service.getUuid().toString().equalsIgnoreCase(UroflowCharacteristic.SERVICE)) {
            return service;
        }
        Object shadow = DevicesInRange.shadowOf(gatt);
        String address = device.optString("address");
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UroflowCharacteristic.NOTIFY.characteristicId().toJavaUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UroflowCharacteristic.WRITE.characteristicId().toJavaUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                UroflowCommand command = UroflowCommand.of(value);
                if (command == UroflowCommand.DELETE_ALL) {
                    DELETED.add(address);
                } else if (command == UroflowCommand.LOAD) {
                    byte[] answer = DELETED.contains(address) ? new byte[0] : records(device.optJSONArray("records"));
                    notifyLater(gatt, shadow, notify, answer.length == 0 ? DevicesInRange.hex(UroflowCommand.NO_DATA_HEX) : answer);
                }
                return super.setValue(value);
            }
        };
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        DevicesInRange.call(shadow, "allowCharacteristicNotification", BluetoothGattCharacteristic.class, notify);
        return service;
    }

    /** The records, framed one after the other. */
    static byte[] records(JSONArray records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            long seconds = Instant.parse(record.optString("time")).getEpochSecond();
            int average = record.optInt("averageSpeed");
            int max = record.optInt("maxSpeed");
            byte[] header = {(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds, (byte) (average >> 8),
                    (byte) average, (byte) (max >> 8), (byte) max};
            out.write(START, 0, START.length);
            out.write(header, 0, IndexedFunction.HEADER_SIZE);
            JSONArray data = record.optJSONArray("data");
            for (int s = 0; data != null && s < data.length(); s++) {
                int sample = data.optInt(s);
                if (sample < 0 || sample > 254) {
                    throw new IllegalStateException("Uroflowmeter sample out of 0-254: " + sample);
                }
                out.write(sample);
            }
            out.write(END, 0, END.length);
        }
        return out.toByteArray();
    }

    /** Notifies the bytes in chunks, from another thread once the command's write has been answered. */
    private static void notifyLater(BluetoothGatt gatt, Object shadow, BluetoothGattCharacteristic notify, byte[] bytes) {
        Thread sender = new Thread(() -> {
            try {
                Thread.sleep(50);
                BluetoothGattCallback callback = (BluetoothGattCallback) DevicesInRange.call(shadow, "getGattCallback", null, null);
                for (int at = 0; at < bytes.length; at += CHUNK) {
                    callback.onCharacteristicChanged(gatt, notify, Arrays.copyOfRange(bytes, at, Math.min(bytes.length, at + CHUNK)));
                    Thread.sleep(5);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "uroflowmeter");
        sender.setDaemon(true);
        sender.start();
    }
}

// Stand-in for the ff12 urine analyzer's side of its protocol: answers the worker's commands on the write characteristic with notifications, from the data file's records.
package devices.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import ble.worker.BleCommand;
import ble.worker.ParcelCreator;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import parser.StripTables;
import util.ByteCommands;

/**
 * The analyzer behind a service whose UUID is ParcelCreator.SERVICE. Its records come from the entry's "records",
 * oldest first, each {"time": "2026-12-01 08:30:00", "urobilinogen": "Norm", "bloodInUrine": "-", "bilirubin": "-",
 * "ketoneBodies": "-", "glucose": "1+", "protein": "-", "urinePh": "6.5", "nitrites": "-", "leukocyte": "-",
 * "relativeDensity": "1.020", "ascorbicAcid": "-"} (the texts of parser.StripTables; a pad left out reads as its
 * first text). Commands (framed by util.toCommand): time sync 0x83 is answered F3 00; START sends the first ten
 * records as 16-byte E2 packets (streamed in notifications of 20 bytes), CONTINUE the next ten, the last one marked
 * 0x40 in byte 1 (a store without records sends one marked packet without a date); DELETE_ALL forgets the records
 * until the next data file (use).
 */
public final class Ff12Analyzer {
    /** The records still stored, by upper-case address (filled from the data file at the first connection). */
    private static final Map<String, List<JSONObject>> STORED = new HashMap<>();
    private static final String[] PADS = {"urobilinogen", "bloodInUrine", "bilirubin", "ketoneBodies", "glucose", "protein",
            "urinePh", "nitrites", "leukocyte", "relativeDensity", "ascorbicAcid"};
    private static final List<List<String>> TABLES = List.of(StripTables.UROBILINOGEN, StripTables.BLOOD, StripTables.BILIRUBIN,
            StripTables.KETONES, StripTables.GLUCOSE, StripTables.PROTEIN, StripTables.PH, StripTables.NITRITE,
            StripTables.LEUKOCYTES, StripTables.SPECIFIC_GRAVITY, StripTables.VITAMIN_C);

    private Ff12Analyzer() {
    }

    /** Forgets every deletion (a new data file). */
    static synchronized void forget() {
        STORED.clear();
    }

    /** The service as the device offers it: for the ff12 service, with its write and notify characteristics. */
    static BluetoothGattService service(BluetoothGatt gatt, JSONObject device, BluetoothGattService service) {
        if (!service.getUuid().toString().equals(ParcelCreator.SERVICE)) {
            return service;
        }
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(ParcelCreator.NOTIFY.uuid().toString()),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        service.addCharacteristic(new Inbox(gatt, notify, device.optString("address").toUpperCase(Locale.ROOT), device.optJSONArray("records")));
        DevicesInRange.call(DevicesInRange.shadowOf(gatt), "allowCharacteristicNotification", BluetoothGattCharacteristic.class, notify);
        return service;
    }

    /** The write characteristic: each value written is a command, answered at once. */
    private static final class Inbox extends BluetoothGattCharacteristic {
        private final BluetoothGatt gatt;
        private final BluetoothGattCharacteristic notify;
        private final List<JSONObject> records;
        private int sent;

        Inbox(BluetoothGatt gatt, BluetoothGattCharacteristic notify, String address, JSONArray file) {
            super(UUID.fromString(ParcelCreator.WRITE.uuid().toString()), PROPERTY_WRITE | PROPERTY_WRITE_NO_RESPONSE, PERMISSION_WRITE);
            this.gatt = gatt;
            this.notify = notify;
            synchronized (Ff12Analyzer.class) {
                records = STORED.computeIfAbsent(address, key -> {
                    List<JSONObject> list = new ArrayList<>();
                    for (int i = 0; file != null && i < file.length(); i++) {
                        list.add(file.optJSONObject(i));
                    }
                    return list;
                });
            }
        }

        @Override
        public boolean setValue(byte[] value) {
            boolean set = super.setValue(value);
            if (value != null && value.length > 1 && Arrays.equals(ByteCommands.toCommand(Arrays.copyOf(value, value.length - 1)), value)) {
                answer(value);
            }
            return set;
        }

        private void answer(byte[] command) {
            synchronized (Ff12Analyzer.class) {
                if (command[0] == BleCommand.TIME_SYNC) {
                    send(new byte[] {BleCommand.TIME_REPLY, 0x00});
                } else if (command[0] == BleCommand.DELETE_ALL) {
                    records.clear();
                } else if (command[0] == BleCommand.STATE && command.length > 2) {
                    BleCommand state = BleCommand.of(command[1]);
                    if (state == BleCommand.START) {
                        sent = 0;
                        if (records.isEmpty()) {
                            byte[] end = new byte[16];
                            end[0] = BleCommand.RECORD;
                            end[1] = 0x40;
                            send(end);
                        }
                    }
                    if (state == BleCommand.START || state == BleCommand.CONTINUE) {
                        int until = Math.min(records.size(), sent + 10);
                        ByteArrayOutputStream group = new ByteArrayOutputStream();
                        for (; sent < until; sent++) {
                            group.writeBytes(packet(records.get(sent), sent == records.size() - 1));
                        }
                        // The group streams out in notifications of 20 bytes (the default ATT MTU of 23 less 3), so a
                        // packet may start in one notification and end in the next.
                        byte[] bytes = group.toByteArray();
                        for (int from = 0; from < bytes.length; from += 20) {
                            send(Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + 20)));
                        }
                    }
                }
            }
        }

        private void send(byte[] value) {
            BluetoothGattCallback callback = (BluetoothGattCallback) DevicesInRange.call(DevicesInRange.shadowOf(gatt), "getGattCallback", null, null);
            callback.onCharacteristicChanged(gatt, notify, value);
        }
    }

    /** One record as its 16-byte packet: E2, the last-package mark, the local date and time, the pads' levels as nibbles. */
    static byte[] packet(JSONObject record, boolean last) {
        LocalDateTime time = LocalDateTime.parse(record.optString("time").trim().replace(' ', 'T'));
        byte[] packet = new byte[16];
        packet[0] = BleCommand.RECORD;
        packet[1] = (byte) (last ? 0x40 : 0x00);
        int[] date = {time.getYear() - 2000, time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond()};
        for (int i = 0; i < date.length; i++) {
            packet[2 + i] = (byte) date[i];
        }
        for (int pad = 0; pad < PADS.length; pad++) {
            int level = 0;
            if (record.has(PADS[pad])) {
                level = TABLES.get(pad).indexOf(record.optString(PADS[pad]));
                if (level < 0) {
                    throw new IllegalArgumentException(PADS[pad] + " \"" + record.optString(PADS[pad]) + "\" is none of " + TABLES.get(pad));
                }
            }
            packet[8 + pad / 2] |= (byte) (pad % 2 == 0 ? level << 4 : level);
        }
        packet[15] = ByteCommands.toCommand(Arrays.copyOf(packet, 15))[15];
        return packet;
    }
}

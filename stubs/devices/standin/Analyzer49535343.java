// Stand-in for a urine analyzer on the 49535343 protocol (a BLE serial module): answers the time sync, read and delete commands written to it with notifications, from the data file's records, and forgets them on delete.
package devices.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;
import parser.StripTables;
import worker.DeleteCommand;
import worker.ReadAnalyzesCommand;
import worker.WorkerCharacteristic;
import worker.WorkerCommand;

/**
 * A record of the file: {"number": 1 (optional, else its place), "item": 3, "time": "2026-12-14 08:30:05" (the
 * analyzer's wall clock), "urobilinogen": 0, "bloodInUrine": "2+", ...}, oldest first; a pad is its level or its
 * text, and a pad left out is one the record does not carry. Replies go out in 20-byte notifications.
 */
public final class Analyzer49535343 {
    /** The pads in the order a record packs them, with their texts. */
    static final String[] PADS = {"urobilinogen", "bloodInUrine", "bilirubin", "ketoneBodies", "glucose", "protein", "urinePh",
            "nitrites", "leukocyte", "relativeDensity", "ascorbicAcid"};
    static final List<?>[] TEXTS = {StripTables.UROBILINOGEN, StripTables.BLOOD, StripTables.BILIRUBIN, StripTables.KETONES,
            StripTables.GLUCOSE, StripTables.PROTEIN, StripTables.PH, StripTables.NITRITE, StripTables.LEUKOCYTES,
            StripTables.SPECIFIC_GRAVITY, StripTables.VITAMIN_C};
    private static final int TIME_SYNC = 0x02;
    private static final int NO_RECORDS = 0x08;
    /** What each analyzer still holds, by address (filled from the file at its first connection). */
    private static final Map<String, List<JSONObject>> STORED = new HashMap<>();

    private Analyzer49535343() {
    }

    /** A new data file: every analyzer holds its file's records again. */
    static synchronized void forget() {
        STORED.clear();
    }

    /** For this protocol's service: its notify and write characteristics, and the analyzer answering what is written. */
    static BluetoothGattService service(BluetoothGatt gatt, JSONObject device, BluetoothGattService service) {
        if (!service.getUuid().toString().contains("49535343")) {
            return service;
        }
        Object shadow = DevicesInRange.shadowOf(gatt);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid(WorkerCharacteristic.NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(uuid(WorkerCharacteristic.WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        DevicesInRange.call(shadow, "allowCharacteristicNotification", BluetoothGattCharacteristic.class, notify);
        List<JSONObject> records;
        synchronized (Analyzer49535343.class) {
            records = STORED.computeIfAbsent(device.optString("address").toUpperCase(), address -> {
                List<JSONObject> list = new ArrayList<>();
                JSONArray given = device.optJSONArray("records");
                for (int i = 0; given != null && i < given.length(); i++) {
                    list.add(given.optJSONObject(i));
                }
                return list;
            });
        }
        BluetoothGattCallback app = (BluetoothGattCallback) DevicesInRange.call(shadow, "getGattCallback", null, null);
        DevicesInRange.call(shadow, "setGattCallback", BluetoothGattCallback.class, new Link(app, notify, records));
        return service;
    }

    private static UUID uuid(WorkerCharacteristic characteristic) {
        return UUID.fromString(characteristic.toCharacteristic().toString());
    }

    /** The record as the analyzer packs it: 14 bytes (see TaggedAdapter.decodePacket, which unpacks them). */
    static byte[] pack(JSONObject record, int place) {
        int number = record.optInt("number", place) - 1;
        LocalDateTime time = LocalDateTime.parse(record.optString("time").replace(' ', 'T'));
        int year = time.getYear() - 2000;
        int month = time.getMonthValue();
        int minute = time.getMinute();
        int mask = 0;
        int[] level = new int[PADS.length];
        for (int k = 0; k < PADS.length; k++) {
            Object value = record.opt(PADS[k]);
            if (value != null) {
                level[k] = value instanceof Number ? ((Number) value).intValue() : TEXTS[k].indexOf(value.toString());
                if (level[k] < 0 || level[k] > 7) {
                    throw new IllegalArgumentException(PADS[k] + " " + value + " is no level of the pad");
                }
                mask |= 0x400 >> k;
            }
        }
        return new byte[] {(byte) number, (byte) ((number >> 8 & 3) | (record.optInt("item") & 0x1f) << 2),
                (byte) (year & 0x7f | (month & 1) << 7), (byte) ((month >> 1 & 7) | time.getDayOfMonth() << 3),
                (byte) (time.getHour() & 0x1f | (minute & 7) << 5), (byte) (minute >> 3 & 7), (byte) time.getSecond(), 0,
                (byte) mask, (byte) ((mask >> 8 & 7) | level[0] << 3), (byte) (level[1] | level[2] << 3 | (level[3] & 3) << 6),
                (byte) ((level[3] >> 2 & 1) | level[4] << 1 | level[5] << 4),
                (byte) (level[6] | level[7] << 3 | (level[8] & 3) << 6),
                (byte) ((level[8] >> 2 & 1) | level[9] << 1 | level[10] << 4)};
    }

    /** The replies to one command frame (none to a frame that is not well formed or not known). */
    static List<byte[]> answer(byte[] command, List<JSONObject> records) {
        List<byte[]> replies = new ArrayList<>();
        if (command.length < 7 || !Arrays.equals(command, WorkerCommand.frame(command[5], Arrays.copyOfRange(command, 6, command.length - 1)))) {
            return replies;
        }
        synchronized (Analyzer49535343.class) {
            if (command[5] == TIME_SYNC) {
                replies.add(command);
            } else if (command[5] == ReadAnalyzesCommand.TYPE && records.isEmpty()) {
                replies.add(WorkerCommand.frame(NO_RECORDS, new byte[1]));
            } else if (command[5] == ReadAnalyzesCommand.TYPE) {
                for (int i = 0; i < records.size(); i++) {
                    byte[] payload = new byte[17];
                    payload[0] = (byte) records.size();
                    payload[1] = (byte) i;
                    payload[2] = 1;
                    System.arraycopy(pack(records.get(i), i + 1), 0, payload, 3, 14);
                    replies.add(WorkerCommand.frame(ReadAnalyzesCommand.TYPE, payload));
                }
            } else if (command[5] == DeleteCommand.TYPE) {
                records.clear();
                replies.add(WorkerCommand.frame(DeleteCommand.TYPE, new byte[0]));
            }
        }
        return replies;
    }

    /** Between the phone's GATT callback and the analyzer: passes everything on, and answers writes while notifying. */
    private static final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;
        private final List<JSONObject> records;
        private final ExecutorService radio = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "analyzer-49535343");
            thread.setDaemon(true);
            return thread;
        });
        private volatile boolean notifying;

        Link(BluetoothGattCallback app, BluetoothGattCharacteristic notify, List<JSONObject> records) {
            this.app = app;
            this.notify = notify;
            this.records = records;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic() == notify) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (characteristic.getUuid().equals(uuid(WorkerCharacteristic.WRITE))) {
                byte[] command = characteristic.getValue().clone();
                radio.execute(() -> {
                    for (byte[] reply : answer(command, records)) {
                        for (int from = 0; from < reply.length && notifying; from += 20) {
                            pause(15);
                            app.onCharacteristicChanged(gatt, notify, Arrays.copyOfRange(reply, from, Math.min(reply.length, from + 20)));
                        }
                    }
                });
            }
        }

        private static void pause(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

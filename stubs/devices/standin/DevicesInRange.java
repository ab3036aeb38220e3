// Stand-in for the Bluetooth LE devices in range (urine analyzers, uroflowmeters, any other device): one entry per device of the data file (system property devices.file, JSON), advertising and serving GATT through Robolectric's Bluetooth shadows.
package devices.standin;

import android.app.ActivityThread;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.lang.reflect.Proxy;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data file: {"devices": [ENTRY, ...]}, each ENTRY
 * {"name", "address", "rssi", "txPower" (optional), "serviceUuids": [full UUID strings],
 *  "manufacturerData": {"id": company id, "data": hex}, "deviceInfo": {"systemId": hex, "firmwareRevision",
 *  "hardwareRevision", "softwareRevision", "manufacturerName", "modelNumber", "serialNumber"},
 *  "records": [free, for the protocol of the device]}.
 * Connected over GATT, a device offers a primary service for each of its service UUIDs and the Device Information
 * service (180A) with the deviceInfo values (systemId as bytes, the others as text); an address that is no device's
 * fails its connection at once (status 133, GATT_ERROR, where a phone gives up after its own timeout).
 */
public final class DevicesInRange {
    private static final Map<BluetoothLeScanner, Boolean> ADVERTISING = Collections.synchronizedMap(new WeakHashMap<>());
    private static File given;

    private DevicesInRange() {
    }

    /** Uses this data file from now on instead of the system property's (tests). */
    public static synchronized void use(File file) {
        given = file;
        ADVERTISING.clear();
        Ff12Analyzer.forget();
        Analyzer49535343.forget();
    }

    /** The data file's entries (none without a file). */
    public static synchronized List<JSONObject> devices() {
        File file = given;
        if (file == null && System.getProperty("devices.file") != null) {
            file = new File(System.getProperty("devices.file"));
        }
        List<JSONObject> devices = new ArrayList<>();
        if (file == null) {
            return devices;
        }
        try {
            JSONArray entries = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray("devices");
            for (int i = 0; i < entries.length(); i++) {
                devices.add(entries.getJSONObject(i));
            }
            return devices;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Devices file " + file + " unreadable: " + e.getMessage(), e);
        }
    }

    /** The entry for the address (case aside), or null. */
    public static JSONObject device(String address) {
        for (JSONObject device : devices()) {
            if (device.optString("address").equalsIgnoreCase(address)) {
                return device;
            }
        }
        return null;
    }

    /**
     * The phone's adapter as the user left it: Bluetooth on, the app's Bluetooth permissions granted (Dart asks for
     * them), and every device of the file advertising to the LE scanner.
     */
    @SuppressWarnings("deprecation")
    public static BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Bluetooth not supported");
        }
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null && ADVERTISING.put(scanner, Boolean.TRUE) == null) {
            grant(ActivityThread.currentApplication(), "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.ACCESS_FINE_LOCATION");
            Object shadow = shadowOf(scanner);
            for (JSONObject device : devices()) {
                BluetoothDevice remote = adapter.getRemoteDevice(device.optString("address").toUpperCase(Locale.ROOT));
                ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(advertisement(device)), device.optInt("rssi", -60),
                        System.nanoTime());
                call(shadow, "addScanResult", ScanResult.class, result);
            }
        }
        return adapter;
    }

    /** The advertising packet: flags, complete local name, 128-bit service UUIDs, tx power, manufacturer data. */
    static byte[] advertisement(JSONObject device) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 0x01, new byte[] {0x06});
        if (device.has("name")) {
            field(out, 0x09, device.optString("name").getBytes(StandardCharsets.UTF_8));
        }
        JSONArray uuids = device.optJSONArray("serviceUuids");
        if (uuids != null && uuids.length() > 0) {
            byte[] all = new byte[16 * uuids.length()];
            for (int i = 0; i < uuids.length(); i++) {
                UUID uuid = UUID.fromString(uuids.optString(i));
                for (int b = 0; b < 8; b++) {
                    all[16 * i + b] = (byte) (uuid.getLeastSignificantBits() >>> (8 * b));
                    all[16 * i + 8 + b] = (byte) (uuid.getMostSignificantBits() >>> (8 * b));
                }
            }
            field(out, 0x07, all);
        }
        if (device.has("txPower")) {
            field(out, 0x0A, new byte[] {(byte) device.optInt("txPower")});
        }
        JSONObject manufacturer = device.optJSONObject("manufacturerData");
        if (manufacturer != null) {
            int id = manufacturer.optInt("id");
            byte[] data = hex(manufacturer.optString("data"));
            byte[] field = new byte[data.length + 2];
            field[0] = (byte) id;
            field[1] = (byte) (id >> 8);
            System.arraycopy(data, 0, field, 2, data.length);
            field(out, 0xFF, field);
        }
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(value.length + 1);
        out.write(type);
        out.write(value, 0, value.length);
    }

    /** The device at the address, as the phone's adapter gives it; a GATT connection to it reaches the device of the file. */
    public static BluetoothDevice remoteDevice(String address) {
        BluetoothDevice remote = adapter().getRemoteDevice(address.toUpperCase(Locale.ROOT));
        Class<?> interceptor;
        try {
            interceptor = Class.forName("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The devices stand-in runs inside Robolectric", e);
        }
        Object onConnect = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class<?>[] {interceptor}, (proxy, method, args) -> {
            if (method.getName().equals("onNewGattConnection")) {
                serve((BluetoothGatt) args[0], device(address));
            }
            return method.getDeclaringClass() == Object.class ? method.invoke(interceptor, args) : null;
        });
        call(shadowOf(remote), "setGattConnectionInterceptor", interceptor, onConnect);
        return remote;
    }

    private static void serve(BluetoothGatt gatt, JSONObject device) {
        Object shadow = shadowOf(gatt);
        if (device == null) {
            ((BluetoothGattCallback) call(shadow, "getGattCallback", null, null)).onConnectionStateChange(gatt, 133, BluetoothGatt.STATE_DISCONNECTED);
            return;
        }
        JSONArray uuids = device.optJSONArray("serviceUuids");
        for (int i = 0; uuids != null && i < uuids.length(); i++) {
            call(shadow, "addDiscoverableService", BluetoothGattService.class,
                    Ff12Analyzer.service(gatt, device, Analyzer49535343.service(gatt, device, Uroflowmeter.service(gatt, device,
                            new BluetoothGattService(UUID.fromString(uuids.optString(i)), BluetoothGattService.SERVICE_TYPE_PRIMARY)))));
        }
        JSONObject info = device.optJSONObject("deviceInfo");
        if (info != null) {
            BluetoothGattService service = new BluetoothGattService(uuid16(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            String[] names = {"systemId", "modelNumber", "serialNumber", "firmwareRevision", "hardwareRevision", "softwareRevision",
                    "manufacturerName"};
            for (int i = 0; i < names.length; i++) {
                if (info.has(names[i])) {
                    BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid16(0x2A23 + i),
                            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
                    String value = info.optString(names[i]);
                    characteristic.setValue(i == 0 ? hex(value) : value.getBytes(StandardCharsets.UTF_8));
                    service.addCharacteristic(characteristic);
                }
            }
            call(shadow, "addDiscoverableService", BluetoothGattService.class, service);
        }
        gatt.connect();
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format(Locale.ROOT, "%08x-0000-1000-8000-00805f9b34fb", id));
    }

    /** "0a1B" as bytes. */
    public static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static void grant(Context context, String... permissions) {
        if (context != null) {
            call(shadowOf(context), "grantPermissions", String[].class, (Object) permissions);
        }
    }

    /** Robolectric's shadow of the object (Robolectric is the example's and the tests' Android, not the build's). */
    public static Object shadowOf(Object instance) {
        try {
            return Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The devices stand-in runs inside Robolectric", e);
        }
    }

    /** target.method(argument), or target.method() when type is null. */
    public static Object call(Object target, String method, Class<?> type, Object argument) {
        try {
            return type == null ? target.getClass().getMethod(method).invoke(target)
                    : target.getClass().getMethod(method, type).invoke(target, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method + " on " + target, e);
        }
    }
}

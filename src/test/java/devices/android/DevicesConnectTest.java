/*
 * Covers connecting to analyzers through DevicesHostApi and which protocol gets chosen from the
 * advertised service UUIDs. Each test writes a devices file with host(), built from device()
 * entries, then sends calls whose argument comes from dto(). The tests check getDeviceInfo for how
 * uniqueId is derived from systemId, name or address, and getDiagnosticLog for the detected
 * protocol and connection events. One test reaches into the connected device's controller to
 * observe a characteristic that cannot notify.
 */
package devices.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ble.deviceinfo.CharacteristicController;
import app.ble.deviceinfo.DeviceInfoReader;
import app.events.ConnectionErrors;
import app.urine.device.CombinedUrineDevice;
import devices.BaseDevice;

import devices.standin.DevicesInRange;
import example.Host;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesConnectTest {
    private static final String API = "dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.";
    /**
     * A device advertising FF12 is expected to be logged as PROTOCOL_DETECTED BLE. One advertising
     * ISSC is expected to be logged as OLD.
     */
    private static final String FF12 = "0000ff12-0000-1000-8000-00805f9b34fb";
    private static final String ISSC = "49535343-fe7d-4ae5-8fa9-9fafd205e455";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void connectReadInfoLogAndDisconnectEachProtocol() throws Exception {
        // The first device has a nonzero systemId and the bare name BC01. The second has an
        // all-zero systemId and a name with digits after BC01.
        Host host = host(device("BC01", "C4:7F:51:00:00:01", FF12, "c47f510000000001"),
                device("BC01200900725", "C4:7F:51:00:00:03", ISSC, "0000000000000000"));
        String first = dto("C4:7F:51:00:00:01", "BC01");
        assertEquals("reply " + API + "connectToAnalyzer [true]", call(host, "connectToAnalyzer", first));
        String info = call(host, "getDeviceInfo", first);
        // A nonzero systemId becomes the uniqueId as hex with a 0x prefix: c47f510000000001 gives
        // 0xc47f510000000001.
        assertTrue(info, info.contains("\"uniqueId\": \"0xc47f510000000001\"") && info.contains("\"firmwareRevision\": \"1.0\""));
        // getDiagnosticLog takes a null argument. The (?s) flag lets .* run across lines, while
        // [^\n]* keeps the match of 0000ff12 on the same line as services=.
        String log = call(host, "getDiagnosticLog", "null");
        assertTrue(log, log.matches("(?s).*services=[^\\n]*0000ff12.*") && log.contains("PROTOCOL_DETECTED BLE") && log.contains("CONNECT_SUCCESS BC01 (C4:7F:51:00:00:01)"));
        assertEquals("reply " + API + "disconnectFromAnalyzer [true]", call(host, "disconnectFromAnalyzer", first));

        String second = dto("C4:7F:51:00:00:03", "BC01200900725");
        assertEquals("reply " + API + "connectToAnalyzer [true]", call(host, "connectToAnalyzer", second));
        assertTrue(call(host, "getDiagnosticLog", "null").contains("PROTOCOL_DETECTED OLD"));
        // With a zero systemId, uniqueId is expected to be the digits after BC01 in the name:
        // BC01200900725 gives 200900725.
        assertTrue(call(host, "getDeviceInfo", second).contains("\"uniqueId\": \"200900725\""));

        // An address that is not in the devices file fails with the ConnectionError code and the
        // message "Failed to connect".
        assertEquals("reply " + API + "connectToAnalyzer [\"ConnectionError\", \"Failed to connect\", null]",
                call(host, "connectToAnalyzer", dto("C4:7F:51:00:00:99", "BC01")));
    }

    @Test
    public void aZeroSystemIdWithoutDigitsAfterBC01GivesTheAddress() throws Exception {
        // Here the systemId is zero and the name BC01 has no digits after it.
        Host host = host(device("BC01", "C4:7F:51:00:00:04", ISSC, "0000"));
        call(host, "connectToAnalyzer", dto("C4:7F:51:00:00:04", "BC01"));
        String info = call(host, "getDeviceInfo", dto("C4:7F:51:00:00:04", "BC01"));
        // uniqueId falls back to the address, while systemId is still reported as hex, 0x0000.
        assertTrue(info, info.contains("\"uniqueId\": \"C4:7F:51:00:00:04\"") && info.contains("\"systemId\": \"0x0000\""));
    }

    @Test
    public void ff12WinsOver49535343AndNeitherFailsTheConnection() throws Exception {
        // The services argument closes the quote and opens a new one, so the first device
        // advertises both ISSC and FF12. The second device advertises only 0000180d, which is
        // neither analyzer service.
        Host host = host(device("BC01", "C4:7F:51:00:00:05", ISSC + "\", \"" + FF12, "01"),
                device("BC01", "C4:7F:51:00:00:06", "0000180d-0000-1000-8000-00805f9b34fb", "01"));
        assertEquals("reply " + API + "connectToAnalyzer [true]", call(host, "connectToAnalyzer", dto("C4:7F:51:00:00:05", "BC01")));
        // When both services are present, FF12 is expected to win, so the log shows BLE.
        assertTrue(call(host, "getDiagnosticLog", "null").contains("PROTOCOL_DETECTED BLE"));

        assertEquals("reply " + API + "connectToAnalyzer [\"ConnectionError\", \"Failed to connect\", null]",
                call(host, "connectToAnalyzer", dto("C4:7F:51:00:00:06", "BC01")));
        // A device with neither service fails the connection, and that failure is logged as
        // CONNECT_ERROR.
        assertTrue(call(host, "getDiagnosticLog", "null").contains("CONNECT_ERROR"));
    }

    @Test
    public void observingACharacteristicThatCannotNotifyIsReportedAndRethrown() throws Exception {
        Host host = host(device("BC01", "C4:7F:51:00:00:01", FF12, "01"));
        call(host, "connectToAnalyzer", dto("C4:7F:51:00:00:01", "BC01"));
        // The device is looked up by the address just connected and cast so its connection
        // controller can be reached.
        CharacteristicController controller = ((CombinedUrineDevice) BaseDevice.find("C4:7F:51:00:00:01")).connection;
        List<String> events = new ArrayList<>();
        // The listener keeps the type and message of each error reported during the observation.
        ConnectionErrors.setListener((type, message, details) -> events.add(type + " " + message));
        // runBlocking takes the first value of the flow. Because characteristic 2a23 has no notify
        // or indicate property, the flow ends empty and first throws NoSuchElementException.
        // Before that, exactly one ERROR event is reported.
        assertThrows(NoSuchElementException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(controller.observeCharacteristic(DeviceInfoReader.systemIdUuid), c)));
        assertEquals(List.of("ERROR Notification error (2a23): Characteristic 00002a23-0000-1000-8000-00805f9b34fb"
                + " with Notify|Indicate properties not found"), events);
    }

    /**
     * Writes devices.json into the rule's temporary folder. TemporaryFolder.newFile throws if the
     * file already exists, so this can run at most once per test.
     */
    private Host host(String... devices) throws Exception {
        File file = folder.newFile("devices.json");
        Files.writeString(file.toPath(), "{\"devices\": [" + String.join(",", devices) + "]}");
        DevicesInRange.use(file);
        return new Host();
    }

    /**
     * The services value is placed between quotes without escaping, so a caller can list several
     * UUIDs by embedding the quote-comma-quote separator.
     */
    private static String device(String name, String address, String services, String systemId) {
        return "{\"name\": \"" + name + "\", \"address\": \"" + address + "\", \"rssi\": -50, \"serviceUuids\": [\"" + services
                + "\"], \"deviceInfo\": {\"systemId\": \"" + systemId + "\", \"firmwareRevision\": \"1.0\"}}";
    }

    private static String dto(String address, String name) {
        // Encodes the device argument as a one-element list tagged #129, holding the address and
        // then the name.
        return "[{\"#129\": [\"" + address + "\", \"" + name + "\"]}]";
    }

    private static String call(Host host, String method, String value) throws Exception {
        // Returns only the first printed line, which for these calls is the reply.
        return host.run(API + method + " " + value).get(0);
    }
}

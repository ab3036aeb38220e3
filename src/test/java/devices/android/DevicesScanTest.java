/*
 * Checks scanning through DevicesHostApi. The devices file holds an FF12 analyzer, a device named
 * flow with no services, and an unrelated headset. After startScanner, only the two analyzers
 * should arrive as scannerCallback events, with their types. The discovery log, however, records
 * every device it sees. After a stop and a second start, both analyzers are reported again, so the
 * number of events across both scans reaches four.
 */
package devices.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import devices.standin.DevicesInRange;
import example.Host;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesScanTest {
    private static final String API = "dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.";
    /**
     * This prefix is what each scannerCallback event line starts with in host.printed.
     */
    private static final String FOUND = "event dev.flutter.pigeon.devices_lib_flutter.DevicesFlutterApi.scannerCallback ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void scanReportsEachAnalyzerAndNoOtherDeviceAgainAfterAStop() throws Exception {
        File file = folder.newFile("devices.json");
        Files.writeString(file.toPath(), "{\"devices\": ["
                + "{\"name\": \"BC01\", \"address\": \"C4:7F:51:00:00:01\", \"rssi\": -50, \"serviceUuids\": [\"0000ff12-0000-1000-8000-00805f9b34fb\"]},"
                + "{\"name\": \"flow\", \"address\": \"C4:7F:51:00:00:02\", \"rssi\": -60},"
                + "{\"name\": \"Headphones\", \"address\": \"10:20:30:40:50:60\", \"rssi\": -70}]}");
        DevicesInRange.use(file);
        Host host = new Host();

        assertEquals(List.of("reply " + API + "startScanner [true]"), host.run(API + "startScanner null"));
        // The wait gives the scan time to report devices before polling starts.
        host.settle(1000);
        String found = found(host, 2).toString();
        // found is called a second time because the first result was already turned into the
        // failure message. Both calls read the same accumulated lines.
        assertEquals(found, 2, found(host, 2).size());
        // BC01 with FF12 is expected as URINE_ANALYZER. The device named flow is reported as
        // UROFLOWMETER even though it advertises no services.
        assertTrue(found, found.contains("{\"macAddress\": \"C4:7F:51:00:00:01\", \"type\": \"URINE_ANALYZER\", \"rawName\": \"BC01\"}"));
        assertTrue(found, found.contains("{\"macAddress\": \"C4:7F:51:00:00:02\", \"type\": \"UROFLOWMETER\", \"rawName\": \"flow\"}"));
        assertEquals(List.of("reply " + API + "stopScanner [null]"), host.run(API + "stopScanner null"));
        String log = host.run(API + "getDiscoveryLog null").get(0);
        // Headphones sends no callback but still appears in the discovery log as DEVICE_FOUND.
        assertTrue(log, log.contains("SCAN_START") && log.contains("DEVICE_FOUND BC01 (C4:7F:51:00:00:01)")
                && log.contains("DEVICE_FOUND Headphones (10:20:30:40:50:60)"));

        host.run(API + "startScanner null");
        // host.printed keeps the events from the first scan, so four in total means each analyzer
        // was reported again after the restart.
        assertEquals(4, found(host, 4).size());
        host.run(API + "stopScanner null");
    }

    /** The scannerCallback events so far, once there are at least count of them (or 15 s passed). */
    private static List<String> found(Host host, int count) throws InterruptedException {
        // Each round waits 200 ms, so 75 rounds allow about 15 seconds before the method gives up.
        for (int i = 0; i < 75; i++) {
            List<String> found;
            // The filtered copy is made while holding the lock on host.printed itself.
            synchronized (host.printed) {
                found = host.printed.stream().filter(line -> line.startsWith(FOUND)).collect(Collectors.toList());
            }
            if (found.size() >= count) {
                return found;
            }
            host.settle(200);
        }
        throw new AssertionError("fewer than " + count + " analyzers found: " + host.printed);
    }
}

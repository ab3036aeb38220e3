/*
 * Drives a uroflowmeter through DevicesHostApi. The devices file holds two meters advertising
 * 0000fff0: one with two records and one with none. Measuring before connecting fails; after
 * connecting, start and stop succeed and load all returns both records. The empty meter returns an
 * empty list. call strips the reply prefix so that only the encoded result is compared.
 */
package devices.android;

import static org.junit.Assert.assertEquals;

import devices.standin.DevicesInRange;
import example.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesUroflowmeterTest {
    private static final String API = "dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.";
    /**
     * Both arguments use the name Flow, so the address alone selects the meter with records or the
     * empty one.
     */
    private static final String FLOW = "[{\"#129\": [\"C4:7F:51:00:00:02\", \"Flow\"]}]";
    private static final String EMPTY = "[{\"#129\": [\"C4:7F:51:00:00:07\", \"Flow\"]}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void connectStartStopAndLoadTheRecords() throws Exception {
        File file = folder.newFile("devices.json");
        Files.writeString(file.toPath(), "{\"devices\": [" + meter("C4:7F:51:00:00:02",
                "{\"time\": \"2026-12-01T08:30:00Z\", \"averageSpeed\": 12, \"maxSpeed\": 300, \"data\": [0, 9, 200, 25, 4, 0, 0, 0, 0, 0, 0, 0, 0, 3]},"
                        + "{\"time\": \"2026-12-02T07:45:10Z\", \"averageSpeed\": 9, \"maxSpeed\": 17, \"data\": []}")
                + "," + meter("C4:7F:51:00:00:07", "") + "]}");
        DevicesInRange.use(file);
        Host host = new Host();
        // Starting a measurement before connecting replies with the ConnectionError list and the
        // message "Error while starting measure".
        assertEquals("[\"ConnectionError\", \"Error while starting measure\", null]", call(host, "startMeasureOnAnalyzer", FLOW));
        assertEquals("[true]", call(host, "connectToAnalyzer", FLOW));
        assertEquals("[true]", call(host, "startMeasureOnAnalyzer", FLOW));
        assertEquals("[true]", call(host, "stopMeasureOnAnalyzer", FLOW));
        // The ISO times are read as UTC: 2026-12-01T08:30:00Z gives 1796113800000. The second
        // record comes 23 h 15 min 10 s later, that is 83710000 ms, giving 1796197510000. The data
        // array and speeds are passed through unchanged, and each record is tagged with type
        // uroflowmetry.
        assertEquals("[[{\"data\": [0, 9, 200, 25, 4, 0, 0, 0, 0, 0, 0, 0, 0, 3], \"averageSpeed\": 12, \"time\": 1796113800000, "
                + "\"maxSpeed\": 300, \"type\": \"uroflowmetry\"}, {\"data\": [], \"averageSpeed\": 9, \"time\": 1796197510000, "
                + "\"maxSpeed\": 17, \"type\": \"uroflowmetry\"}]]", call(host, "loadAllDataFromAnalyzer", FLOW));

        assertEquals("[true]", call(host, "connectToAnalyzer", EMPTY));
        assertEquals("[[]]", call(host, "loadAllDataFromAnalyzer", EMPTY));
    }

    private static String meter(String address, String records) {
        return "{\"name\": \"Flow\", \"address\": \"" + address + "\", \"serviceUuids\": [\"0000fff0-0000-1000-8000-00805f9b34fb\"], "
                + "\"records\": [" + records + "]}";
    }

    private static String call(Host host, String method, String value) throws Exception {
        // A reply line has the form "reply <channel> <result>". The second space ends the channel
        // name, so everything before it is checked to be the reply to this method, and everything
        // after it is returned.
        String line = host.run(API + method + " " + value).get(0);
        assertEquals("reply " + API + method + " ", line.substring(0, line.indexOf(' ', line.indexOf(' ') + 1) + 1));
        return line.substring(line.indexOf(' ', line.indexOf(' ') + 1) + 1);
    }
}

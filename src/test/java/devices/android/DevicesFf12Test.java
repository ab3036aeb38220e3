/*
 * Checks data transfer for an FF12 analyzer: loading before connecting, loading all, loading the
 * last record, and clearing. Each test writes one device with dated records through host() and
 * record(), connects with DTO, and compares replies against times computed by millis() in the
 * system default zone. Records are counted by the occurrences of "urineStrip" in the reply.
 */
package devices.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import devices.standin.DevicesInRange;
import example.Host;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesFf12Test {
    private static final String API = "dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.";
    private static final String DTO = "[{\"#129\": [\"C4:7F:51:00:00:01\", \"BC01\"]}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadAllLoadLastAndClearAllFromTheFilesRecords() throws Exception {
        // The three records are dated December 1, 8 and 15. Each one sets a different set of pads,
        // so together they cover every code checked below.
        Host host = host(List.of(record(1, "\"glucose\": \"-\", \"urinePh\": \"6.0\""),
                record(8, "\"urobilinogen\": \"1+\", \"bloodInUrine\": \"+-\", \"glucose\": \"2+\", \"relativeDensity\": \"1.025\""),
                record(15, "\"nitrites\": \"+\", \"ascorbicAcid\": \"3+\", \"urinePh\": \"8.5\"")));
        assertEquals("reply " + API + "loadAllDataFromAnalyzer [\"ConnectionError\", \"Error while loading data\", null]",
                call(host, "loadAllDataFromAnalyzer"));
        assertEquals("reply " + API + "connectToAnalyzer [true]", call(host, "connectToAnalyzer"));

        // Three records of 16 bytes stream in notifications of 20: the second and third straddle two each.
        String all = call(host, "loadAllDataFromAnalyzer");
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of "urineStrip" occurrences, even when one falls at the very end.
        assertEquals(all, 3, all.split("\"urineStrip\"", -1).length - 1);
        // The file's strings come back with their raw codes, for example relativeDensity "1.025"
        // as raw 5 and urinePh "8.5" as raw 6.
        assertTrue(all, all.contains("\"time\": " + millis(8)) && all.contains("\"urobilinogen\": {\"str\": \"1+\", \"raw\": 1}")
                && all.contains("\"bloodInUrine\": {\"str\": \"+-\", \"raw\": 1}") && all.contains("\"glucose\": {\"str\": \"2+\", \"raw\": 3}")
                && all.contains("\"relativeDensity\": {\"str\": \"1.025\", \"raw\": 5}") && all.contains("\"urinePh\": {\"str\": \"8.5\", \"raw\": 6}")
                && all.contains("\"nitrites\": {\"str\": \"+\", \"raw\": 1}") && all.contains("\"ascorbicAcid\": {\"str\": \"3+\", \"raw\": 4}"));

        String last = call(host, "loadLastDataFromAnalyzer");
        // Two pieces means exactly one record, and it must be the latest one, from December 15.
        assertTrue(last, last.contains("\"time\": " + millis(15)) && last.split("\"urineStrip\"", -1).length == 2);

        assertEquals("reply " + API + "clearAllDataOnAnalyzer [true]", call(host, "clearAllDataOnAnalyzer"));
        // The empty analyzer ends the session with one marked packet without a date, which is skipped.
        assertEquals("reply " + API + "loadAllDataFromAnalyzer [[]]", call(host, "loadAllDataFromAnalyzer"));
    }

    @Test
    public void moreThanTenRecordsComeInGroupsOfTen() throws Exception {
        List<String> records = new ArrayList<>();
        // Eleven records span a full group of ten plus one more. Checking both day 1 and day 11
        // shows that neither end of the transfer is lost.
        for (int day = 1; day <= 11; day++) {
            records.add(record(day, "\"glucose\": \"1+\""));
        }
        Host host = host(records);
        call(host, "connectToAnalyzer");
        String all = call(host, "loadAllDataFromAnalyzer");
        assertEquals(all, 11, all.split("\"urineStrip\"", -1).length - 1);
        assertTrue(all, all.contains("\"time\": " + millis(1)) && all.contains("\"time\": " + millis(11)));
    }

    /**
     * The device address matches the one in DTO, and FF12 is its only service.
     */
    private Host host(List<String> records) throws Exception {
        File file = folder.newFile("devices.json");
        Files.writeString(file.toPath(), "{\"devices\": [{\"name\": \"BC01\", \"address\": \"C4:7F:51:00:00:01\", \"rssi\": -50, "
                + "\"serviceUuids\": [\"0000ff12-0000-1000-8000-00805f9b34fb\"], \"records\": [" + String.join(",", records) + "]}]}");
        DevicesInRange.use(file);
        return new Host();
    }

    private static String record(int day, String pads) {
        // The day is zero-padded, so day 8 gives "2026-12-08 08:30:15".
        return "{\"time\": \"2026-12-" + String.format("%02d", day) + " 08:30:15\", " + pads + "}";
    }

    private static long millis(int day) {
        // Builds the same local time as record() in the system default zone, converted to epoch
        // millis, which is how times appear in the replies.
        return LocalDateTime.of(2026, 12, day, 8, 30, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String call(Host host, String method) throws Exception {
        return host.run(API + method + " " + DTO).get(0);
    }
}

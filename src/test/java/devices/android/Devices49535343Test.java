package devices.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import devices.standin.DevicesInRange;
import example.Host;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Devices49535343Test {
    private static final String API = "dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.";
    /**
     * This is a one-element argument list whose element, tagged #129, carries the address and name
     * of the device in the file. Every call in this test sends it unchanged.
     */
    private static final String DTO = "[{\"#129\": [\"C4:7F:51:00:00:07\", \"BC01200900725\"]}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadLoadLastClearAndLoadThroughTheChannels() throws Exception {
        File file = folder.newFile("devices.json");
        Files.writeString(file.toPath(), "{\"devices\": [{\"name\": \"BC01200900725\", \"address\": \"C4:7F:51:00:00:07\","
                + " \"serviceUuids\": [\"49535343-fe7d-4ae5-8fa9-9fafd205e455\"], \"records\": ["
                + "{\"number\": 7, \"item\": 3, \"time\": \"2026-03-09 14:07:41\", \"glucose\": \"2+\", \"urinePh\": 4},"
                + "{\"time\": \"2026-03-10 06:00:00\", \"relativeDensity\": \"1.030\", \"ascorbicAcid\": \"+-\"}]}]}");
        DevicesInRange.use(file);
        Host host = new Host();
        // Loading before connectToAnalyzer replies with the three-element error list: code,
        // message and null details.
        assertEquals("reply " + API + "loadAllDataFromAnalyzer [\"ConnectionError\", \"Error while loading data\", null]",
                call(host, "loadAllDataFromAnalyzer"));
        assertEquals("reply " + API + "connectToAnalyzer [true]", call(host, "connectToAnalyzer"));

        String all = call(host, "loadAllDataFromAnalyzer");
        // The file's local time is converted in the system default zone, so the expected millis
        // match on any machine.
        long time = LocalDateTime.of(2026, 3, 9, 14, 7, 41).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Values the file gives come back with their str and raw codes, for example glucose "2+"
        // as raw 3. A raw urinePh of 4 is expected to read "7.5". ketoneBodies, which the file
        // omits, is expected as str "?" with raw 9. The first record keeps its number 7 as
        // analyseId, and the record without a number is expected to get analyseId 2.
        assertTrue(all, all.contains("\"item\": 3,") && all.contains("\"glucose\": {\"str\": \"2+\", \"raw\": 3}")
                && all.contains("\"ketoneBodies\": {\"str\": \"?\", \"raw\": 9}")
                && all.contains("\"urinePh\": {\"str\": \"7.5\", \"raw\": 4}") && all.contains("\"analyseId\": 7")
                && all.contains("\"time\": " + time + ",") && all.contains("\"analyseId\": 2"));
        // Only the later record, from March 10, is expected here, which is why analyseId 7 must be
        // absent. Its ascorbicAcid and relativeDensity codes are checked as well.
        String last = call(host, "loadLastDataFromAnalyzer");
        assertTrue(last, last.contains("\"ascorbicAcid\": {\"str\": \"+-\", \"raw\": 1}") && last.contains("\"relativeDensity\": {\"str\": \"1.030\", \"raw\": 6}")
                && !last.contains("\"analyseId\": 7"));

        assertEquals("reply " + API + "clearAllDataOnAnalyzer [true]", call(host, "clearAllDataOnAnalyzer"));
        // After a successful clear, load all replies with an empty list rather than an error.
        assertEquals("reply " + API + "loadAllDataFromAnalyzer [[]]", call(host, "loadAllDataFromAnalyzer"));
    }

    private static String call(Host host, String method) throws Exception {
        return host.run(API + method + " " + DTO).get(0);
    }
}

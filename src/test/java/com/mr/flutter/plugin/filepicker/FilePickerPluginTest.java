/*
 * Checks the file picker's save call: the host's "pick" command supplies the location the user
 * chooses, the bytes given in the call are written there, and the reply is that path.
 */
package com.mr.flutter.plugin.filepicker;

import static org.junit.Assert.assertEquals;

import example.Host;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilePickerPluginTest {
    @Test
    public void saveWritesTheBytesWhereTheUserChoseAndRepliesThePath() throws Exception {
        File target = File.createTempFile("saved", ".txt");
        Host host = new Host();
        host.run("pick " + target.getPath());
        List<String> printed = host.run("call miguelruivo.flutter.plugins.filepicker save "
                + "{\"fileName\": \"saved.txt\", \"fileType\": \"any\", \"bytes\": {\"#bytes\": \"saved bytes\"}}");
        // The reply is the second printed line. The path is quoted with JSONObject.quote so its
        // escapes match the printed JSON string.
        assertEquals("reply miguelruivo.flutter.plugins.filepicker save success " + JSONObject.quote(target.getAbsolutePath()), printed.get(1));
        assertEquals("saved bytes", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
    }
}

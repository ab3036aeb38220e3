/*
 * Listens to app.media/file_stream with a file path and checks that the file arrives as chunk
 * events, with an "end" event last.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileStreamPluginTest {
    @Test
    public void streamsTheFileInChunksThenEnds() throws Exception {
        Host host = new Host();
        host.run("listen app.media/file_stream \"example/calls/files-stream.txt\"");
        host.settle(500);
        List<String> events = host.printed.stream().filter(line -> line.startsWith("event app.media/file_stream")).toList();
        // Four events in total: three chunks and the end event.
        assertEquals(4, events.size());
        // Splitting on commas counts a chunk's elements: 8192 in the first chunk and 16 in the
        // third, the last one.
        assertEquals(8192, events.get(0).split(",").length);
        assertEquals(16, events.get(2).split(",").length);
        assertEquals("event app.media/file_stream end", events.get(3));
    }
}

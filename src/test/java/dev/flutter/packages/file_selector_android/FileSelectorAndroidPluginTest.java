/*
 * Calls the pigeon FileSelectorApi through example.Host, which answers each picker intent with the
 * files named by a preceding "pick" command. Each picked file is replied as a list holding its
 * path, MIME type, name, size and bytes. An unknown size, or a "pick" with no files, makes the
 * reply null. The first printed line is the intent that was started and the second is the reply.
 */
package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import example.Host;
import example.PickedFiles;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorAndroidPluginTest {
    private static final String API = "dev.flutter.pigeon.file_selector_android.FileSelectorApi.";

    @Test
    public void openFileSendsTheFilterAndRepliesThePickedFile() throws Exception {
        Host host = new Host();
        host.run("pick example/calls/files-a.txt");
        // The filter lists the MIME type text/plain and no extensions. The type shows up in the
        // started intent.
        List<String> printed = host.run(API + "openFile [null, {\"#132\": [[\"text/plain\"], []]}]");
        assertTrue(printed.get(0), printed.get(0).startsWith("started android.intent.action.OPEN_DOCUMENT type=text/plain"));
        assertTrue(printed.get(1), printed.get(1).startsWith("reply " + API + "openFile [{\"#131\": [\""));
        // The file's size is 5, followed by its five bytes, and the MIME slash is escaped in the
        // printed JSON.
        assertTrue(printed.get(1), printed.get(1).endsWith("files-a.txt\", \"text\\/plain\", \"files-a.txt\", 5, bytes[104, 101, 108, 108, 111], null]}]"));
    }

    @Test
    public void openFilesRepliesEveryPickedFileAndSendsEachType() throws Exception {
        Host host = new Host();
        host.run("pick example/calls/files-a.txt example/calls/files-b.txt");
        List<String> printed = host.run(API + "openFiles [null, {\"#132\": [[\"image/png\"], [\"txt\"]]}]");
        assertTrue(printed.get(0), printed.get(0).contains("type=*/* ALLOW_MULTIPLE=true MIME_TYPES=["));
        assertTrue(printed.get(0), printed.get(0).contains("image/png") && printed.get(0).contains("text/plain"));
        // Each file is replied with its own size: 5 for files-a and 12 for files-b.
        assertTrue(printed.get(1), printed.get(1).contains("\"files-a.txt\", 5,") && printed.get(1).contains("\"files-b.txt\", 12,"));
    }

    @Test
    public void aFileOfUnknownSizeRepliesNull() throws Exception {
        Host host = new Host();
        // The test installs NoSizeColumn under the picked files' authority, so the query for the
        // picked file returns a row without a size.
        Robolectric.setupContentProvider(NoSizeColumn.class, PickedFiles.AUTHORITY);
        host.run("pick example/calls/files-a.txt");
        List<String> printed = host.run(API + "openFile [null, {\"#132\": [[], []]}]");
        // With no size column the reply is null, just as when the picker is cancelled.
        assertEquals("reply " + API + "openFile [null]", printed.get(1));
    }

    /** The picked files, with rows that give the name but no size column. */
    public static final class NoSizeColumn extends PickedFiles {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the display-name column, filled from the URI's last path
            // segment.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
    }

    @Test
    public void cancellingRepliesNull() throws Exception {
        Host host = new Host();
        // A "pick" with no files makes the picker come back empty, which the plugin treats as a
        // cancel.
        host.run("pick");
        List<String> printed = host.run(API + "openFile [null, {\"#132\": [[], []]}]");
        assertEquals("reply " + API + "openFile [null]", printed.get(1));
    }
}

/*
 * Checks the share channel end to end through a Host, which takes text commands and returns the
 * lines they print. The first test shares text with one file and expects a chooser wrapping a SEND
 * intent, followed by an empty success reply. The second test shares a missing file, expects an
 * error, and then checks that a later share still succeeds.
 */
package dev.fluttercommunity.plus.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePlusPluginTest {
    @Test
    public void shareStartsTheChooserWithTheTextAndTheFile() throws Exception {
        Host host = new Host();
        host.run("pick");
        List<String> printed = host.run("call dev.fluttercommunity.plus/share share "
                + "{\"text\": \"note\", \"paths\": [\"example/calls/files-a.txt\"], \"mimeTypes\": [\"text/plain\"]}");
        // The share call prints the started intent first and the channel reply second. The file is
        // expected under the share provider's cache directory share_plus, keeping only its base
        // name files-a.txt, with the text riding along as TEXT.
        String started = printed.get(0);
        assertTrue(started, started.startsWith("started android.intent.action.CHOOSER"));
        assertTrue(started, started.contains("{android.intent.action.SEND type=text/plain STREAM=content://"));
        assertTrue(started, started.contains(".flutter.share_provider/cache/share_plus/files-a.txt TEXT=note}"));
        assertEquals("reply dev.fluttercommunity.plus/share share success \"\"", printed.get(1));
    }

    @Test
    public void aFileThatDoesNotExistFailsTheShareAndFreesItForTheNext() throws Exception {
        Host host = new Host();
        // A path that does not exist turns the whole call into an error. The error message names
        // the path with its slashes escaped as \/, the way the JSON encoder writes them.
        String failed = host.run("call dev.fluttercommunity.plus/share share {\"paths\": [\"example/calls/none.txt\"]}").get(0);
        assertTrue(failed, failed.startsWith("reply dev.fluttercommunity.plus/share share error Share failed "
                + "\"example\\/calls\\/none.txt: The source file doesn't exist.\" "));
        // The pick command runs again before the follow-up share, as it did before the successful
        // share in the first test.
        host.run("pick");
        List<String> next = host.run("call dev.fluttercommunity.plus/share share {\"text\": \"note\"}");
        // A success here shows that the failed call left nothing behind to block the next share.
        // The reply is the second line, after the started chooser.
        assertEquals("reply dev.fluttercommunity.plus/share share success \"\"", next.get(1));
    }
}

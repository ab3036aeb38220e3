/*
 * The tests send text messages of the form channel name plus encoded arguments through
 * example.Host and compare the reply lines it returns. They also check the host activity's window
 * for the keep-screen-on flag. A toggle followed by isEnabled must round-trip the value and set or
 * clear that flag. A toggle without a value must come back as an error reply.
 */
package wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakelockPluginTest {
    /**
     * Each channel name is this prefix followed by the method name, such as "toggle" or
     * "isEnabled".
     */
    private static final String API = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    @Test
    public void toggleAndStateRoundTripThroughTheChannel() throws Exception {
        Host host = new Host();
        // A successful toggle replies with a list holding only null, since it returns no value.
        assertEquals(List.of("reply " + API + "toggle [null]"), host.run(API + "toggle [{\"#128\": [true]}]"));
        assertEquals(List.of("reply " + API + "isEnabled [{\"#129\": [true]}]"), host.run(API + "isEnabled null"));
        // Enabling sets FLAG_KEEP_SCREEN_ON on the host activity's window.
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        host.run(API + "toggle [{\"#128\": [false]}]");
        // Disabling through the same channel clears the flag again.
        assertEquals(0, host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void toggleWithoutValueRepliesWithTheHandlersError() throws Exception {
        String reply = new Host().run(API + "toggle [{\"#128\": [null]}]").get(0);
        // A null value makes the handler throw, and the error reply lists the exception's simple
        // class name and then its full text.
        assertTrue(reply, reply.startsWith("reply " + API + "toggle [\"NullPointerException\", \"java.lang.NullPointerException"));
    }
}

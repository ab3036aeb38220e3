/*
 * Checks how a key reply is read: only a boolean true in handled counts as handled, and a
 * non-boolean value or a null reply counts as unhandled.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyReplyTest {
    @Test
    public void handledIsReadFromTheReplyAndAMalformedReplyCountsAsUnhandled() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // The lambda handled::add is cast to WakelockState, so each result that reaches the
        // innermost callback is appended to handled.
        MultiCallback reply = new MultiCallback(0, new MultiCallback(0, (app.lifecycle.WakelockState) handled::add));
        reply.handleKeyReply(new JSONObject("{\"handled\": true}"));
        reply.handleKeyReply(new JSONObject("{\"handled\": \"maybe\"}"));
        reply.handleKeyReply(null);
        // Expected in call order: true for the boolean, then false for the string "maybe", then
        // false for the null reply.
        assertEquals(List.of(true, false, false), handled);
    }
}

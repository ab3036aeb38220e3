/*
 * Checks two platform channels. Activity resume and pause produce flutter/lifecycle events. A
 * delete key that the framework leaves unhandled removes a whole emoji from the edited text and
 * sends the new state back to text input client 3.
 */
package io.flutter.embedding.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;
import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    @Test
    public void resumeThenPauseSendTheLifecycleStates() throws Exception {
        Host host = new Host();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnResume(host.activity);
        instrumentation.callActivityOnPause(host.activity);
        host.settle(10);
        // Resume is expected to send resumed and pause to send inactive, in that order, and
        // nothing else.
        assertEquals(List.of("event flutter/lifecycle \"AppLifecycleState.resumed\"", "event flutter/lifecycle \"AppLifecycleState.inactive\""),
                host.printed);
    }

    @Test
    public void unhandledDeleteKeyRemovesTheWholeEmoji() throws Exception {
        Host host = new Host();
        // This registers client id 3, which is the id the updateEditingState event carries later.
        host.run("call flutter/textinput TextInput.setClient [3, {}]");
        // "hi" then a thumbs-up with a skin tone: two surrogate pairs, 6 chars.
        host.run("call flutter/textinput TextInput.setEditingState {\"text\": \"hi\\ud83d\\udc4d\\ud83c\\udffd\", \"selectionBase\": 6, \"selectionExtent\": 6}");
        // Only a key-down is dispatched. Its event goes out on flutter/keyevent before the text
        // update.
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        host.settle(20);
        // The first two printed lines are skipped, so the checks start with what the key press
        // produced.
        List<String> printed = host.printed.subList(2, host.printed.size());
        assertTrue(printed.toString(), printed.get(0).startsWith("event flutter/keyevent \"{") && printed.get(0).contains("keydown"));
        // Only "hi" must remain, which means one delete removed both surrogate pairs: the
        // thumbs-up and its skin tone, four chars.
        assertTrue(printed.toString(), printed.get(1).startsWith("event flutter/textinput TextInputClient.updateEditingState [3, {")
                && printed.get(1).contains("\"text\": \"hi\""));
    }
}

/*
 * Writes a value through the secure-storage channel, then restarts the host. It expects the
 * FlutterSecureStorage preferences to hold the entry as token→secret after the restart, and a read
 * on the restarted host still to return "secret".
 */
package com.it_nomads.fluttersecurestorage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import example.Host;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterSecureStoragePluginTest {
    private static final String CALL = "call " + FlutterSecureStoragePlugin.CHANNEL + " ";

    @Test
    public void theNextStartMovesTheEncryptedEntriesIntoTheCustomCipherStorage() throws Exception {
        Host host = new Host();
        host.run(CALL + "write {\"key\": \"token\", \"value\": \"secret\"}");
        // Rebuilds the plugin on the same application. This is when the entries move, so the
        // assertions come after it.
        host.run("restart");
        assertEquals(Map.of("token", "secret"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE).getAll());
        assertEquals(List.of("reply " + FlutterSecureStoragePlugin.CHANNEL + " read success \"secret\""),
                host.run(CALL + "read {\"key\": \"token\"}"));
    }
}

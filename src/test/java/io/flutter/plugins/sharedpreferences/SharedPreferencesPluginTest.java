/*
 * Covers the shared preferences channels. The async API is called through async(), which appends
 * OPTIONS and strips the reply prefix. The legacy API is called with raw commands. The tests cover
 * the five value types surviving a restart, remove and clear, and a one-time move of existing
 * SharedPreferences into the async store.
 */
package io.flutter.plugins.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import example.Host;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesPluginTest {
    private static final String ASYNC = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.";
    private static final String LEGACY = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
    /**
     * This options object, tagged #130, goes as the last argument of every async call.
     */
    private static final String OPTIONS = "{\"#130\": [null, true]}";

    private static String async(Host host, String method, String args) throws Exception {
        // Strips the reply prefix, leaving only the encoded result list for comparison.
        return host.run(ASYNC + method + " [" + args + ", " + OPTIONS + "]").get(0).replace("reply " + ASYNC + method + " ", "");
    }

    @Test
    public void theFiveTypesComeBackInGetAllAndStayAfterARestart() throws Exception {
        Host host = new Host();
        async(host, "setString", "\"s\", \"text\"");
        async(host, "setBool", "\"b\", true");
        async(host, "setInt", "\"i\", 7");
        async(host, "setDouble", "\"d\", 2.5");
        // The string list is stored in its encoded form and must come back byte for byte in
        // getAll.
        async(host, "setEncodedStringList", "\"l\", \"VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu![\\\"x\\\"]\"");
        String all = async(host, "getAll", "null");
        for (String entry : List.of("\"s\": \"text\"", "\"b\": true", "\"i\": 7", "\"d\": 2.5", "\"l\": \"VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu![\\\"x\\\"]\"")) {
            assertTrue(all, all.contains(entry));
        }
        // Counting ": " separators gives five entries, so getAll returns no keys beyond the five
        // that were set.
        assertEquals(5, all.split(": ").length - 1);
        host.run("restart");
        // After the restart, getAll must return exactly the same reply as before it.
        assertEquals(all, async(host, "getAll", "null"));
    }

    @Test
    public void removeAndClearTakeEffect() throws Exception {
        Host host = new Host();
        host.run(LEGACY + "setString [\"flutter.a\", \"1\"]");
        host.run(LEGACY + "setString [\"other.b\", \"2\"]");
        // Legacy getAll with the prefix "flutter." returns only the key that starts with it.
        assertEquals(List.of("reply " + LEGACY + "getAll [{\"flutter.a\": \"1\"}]"), host.run(LEGACY + "getAll [\"flutter.\", null]"));
        host.run(LEGACY + "remove [\"flutter.a\"]");
        // An empty prefix returns every remaining legacy key, so only other.b is left after the
        // remove.
        assertEquals(List.of("reply " + LEGACY + "getAll [{\"other.b\": \"2\"}]"), host.run(LEGACY + "getAll [\"\", null]"));
        async(host, "setInt", "\"x\", 1");
        async(host, "setInt", "\"y\", 2");
        // Clearing with a list removes those keys. Of the keys the async store holds, only y is
        // left.
        async(host, "clear", "[\"x\", \"other.b\"]");
        assertEquals("[[\"y\"]]", async(host, "getKeys", "null"));
        // Clearing with null empties the whole async store.
        async(host, "clear", "null");
        assertEquals("[{}]", async(host, "getAll", "null"));
    }

    @Test
    public void oldSharedPreferencesMoveIntoTheDataStoreOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the old values are on disk before the Host starts.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putStringSet("set", Set.of("only")).putInt("n", 3).commit();
        Host host = new Host();
        // The async store now holds both old values. The legacy getAll is empty, which shows they
        // were moved rather than copied.
        assertEquals("[{\"set\": [\"only\"], \"n\": 3}]", async(host, "getAll", "null"));
        assertEquals(List.of("reply " + LEGACY + "getAll [{}]"), host.run(LEGACY + "getAll [\"\", null]"));
    }
}

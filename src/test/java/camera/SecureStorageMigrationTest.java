/*
 * Runs ServiceHolder on stored preferences and collects each value its result callback receives,
 * recording a null result as "done". In the first run the entry in "encrypted" is copied to the
 * target, storage.c becomes that target, and MIGRATED_KEY is set to true in "options". In the
 * second run the overridden t throws. The callback still gets "done", and failing.c stays on the
 * encrypted object.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** flutter_secure_storage's migration to the custom cipher (ServiceHolder kind 16): it moves the entries, or falls back. */
@RunWith(RobolectricTestRunner.class)
public class SecureStorageMigrationTest {
    /**
     * The assertSame checks below rely on each name giving back the same SharedPreferences
     * instance.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static List<Object> migrate(s4.i storage, t4.e_2 encrypted, SharedPreferences target) {
        List<Object> results = new ArrayList<>();
        // The callback turns a null result into "done". It returns Unit because it stands in for a
        // Kotlin function.
        p5.i result = new p5.i(null, null);
        result.onResult = value -> {
            results.add(value == null ? "done" : value);
            return kotlin.Unit.INSTANCE;
        };
        // Calling a(null) runs the migration. The results list is read only after it returns.
        new ServiceHolder(storage, encrypted, target, new r1.a_2(prefs("options")), result).a(null);
        return results;
    }

    @Test
    public void migrationMovesTheEntriesAndFailureKeepsTheEncryptedOnes() throws Exception {
        // commit writes synchronously, so the entry exists before the migration reads the prefs.
        prefs("encrypted").edit().putString("token", "secret").commit();
        t4.e_2 encrypted = new t4.e_2(prefs("encrypted"));
        s4.i storage = new s4.i(encrypted, null);
        assertEquals(List.of("done"), migrate(storage, encrypted, prefs("plain")));
        assertEquals(Map.of("token", "secret"), prefs("plain").getAll());
        assertSame(prefs("plain"), storage.c);
        assertTrue(prefs("options").getBoolean(s4.i.MIGRATED_KEY, false));

        // Overriding t to throw makes the copy fail. The test then checks that the fallback keeps
        // the encrypted storage in c.
        s4.i failing = new s4.i(encrypted, null) {
            @Override
            public void t(SharedPreferences source, SharedPreferences target, Object cipher) throws Exception {
                throw new Exception("no cipher");
            }
        };
        assertEquals(List.of("done"), migrate(failing, encrypted, prefs("other")));
        assertSame(encrypted, failing.c);
    }
}

// Stand-in for flutter_secure_storage's storage under its shortened name: c = the preferences in use, d = the cipher,
// t(from, to, cipher) copies every entry from the encrypted preferences into the plain ones, z(options) records the
// migration as done.
package s4;

import android.content.SharedPreferences;

import java.util.Map;

public class i {
    public static final String MIGRATED_KEY = "FlutterSecureStorage.migratedToCustomCipher";

    public SharedPreferences c;
    public Object d;
    public static volatile r1.a_2 migratedWith;

    public i(SharedPreferences preferences, Object cipher) {
        this.c = preferences;
        this.d = cipher;
    }

    public void t(SharedPreferences source, SharedPreferences target, Object cipher) throws Exception {
        SharedPreferences.Editor editor = target.edit();
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String text) {
                editor.putString(entry.getKey(), text);
            }
        }
        if (!editor.commit()) {
            throw new Exception("Could not write the migrated values");
        }
    }

    public static void z(r1.a_2 options) {
        migratedWith = options;
        if (options != null && options.preferences != null) {
            options.preferences.edit().putBoolean(MIGRATED_KEY, true).apply();
        }
    }
}

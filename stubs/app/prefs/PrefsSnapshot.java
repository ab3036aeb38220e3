// Stand-in for androidx.datastore's SharedPreferencesView under a shortened name: the shared preferences to migrate and the keys wanted (null = all).
package app.prefs;

import android.content.SharedPreferences;
import java.util.Set;

public final class PrefsSnapshot {
    public final SharedPreferences prefs;
    public final Set<String> keys;

    public PrefsSnapshot(SharedPreferences prefs, Set<String> keys) {
        this.prefs = prefs;
        this.keys = keys;
    }
}

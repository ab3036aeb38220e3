// Stand-in for androidx.datastore.preferences.core.PreferencesKeys under a shortened name: the typed keys, each a key of the given name.
package app.util;

import app.datastore.PreferenceKey;

public final class PrefKeys {
    private PrefKeys() {
    }

    public static PreferenceKey booleanKey(String name) {
        return new PreferenceKey(name);
    }

    public static PreferenceKey longKey(String name) {
        return new PreferenceKey(name);
    }

    public static PreferenceKey stringKey(String name) {
        return new PreferenceKey(name);
    }

    public static PreferenceKey stringSetKey(String name) {
        return new PreferenceKey(name);
    }
}

// Stand-in for Firebase Sessions' session-id data store keys under a shortened name: KEY = the session id preference; save keeps the value last written in memory.
package keys;

import app.datastore.CacheState;
import app.datastore.PreferenceKey;

public final class Keys {
    public static final PreferenceKey KEY = new PreferenceKey("session_id");

    /** The session id written last, as the in-memory copy of the store. */
    public static volatile String current;

    private Keys() {
    }

    public static void save(CacheState state, String text) {
        current = text;
    }
}

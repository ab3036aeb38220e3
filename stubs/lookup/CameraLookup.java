// Stand-in for Firebase's FirebaseApp registry (getInstance(name) / delete()), under the name the file uses.
package lookup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CameraLookup {
    private static final Map<String, CameraLookup> APPS = new ConcurrentHashMap<>();
    public final String name;
    public volatile boolean deleted;

    private CameraLookup(String name) {
        this.name = name;
    }

    /** Registers (or returns) the app with this name. */
    public static CameraLookup initialize(String name) {
        return APPS.computeIfAbsent(name, CameraLookup::new);
    }

    /** The app with this name; IllegalStateException when there is none. */
    public static CameraLookup forName(String name) {
        CameraLookup app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        }
        return app;
    }

    /** Deletes the app: it is no longer found by name. */
    public void release() {
        deleted = true;
        APPS.remove(name, this);
    }
}

// Stand-in for FirebaseCrashlytics: the one instance and its core (controller, previous-crash flag, user id, custom keys).
package crashlytics;

import crash.CrashReporter;

public class FirebaseCrashlytics {
    private static volatile FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final Core core = new Core();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** Crashlytics' start with the app (its component registrar): a fresh instance for this app. */
    public static FirebaseCrashlytics init() {
        instance = new FirebaseCrashlytics();
        return instance;
    }

    public static final class Core {
        public final CrashReporter reporter = new CrashReporter();
        public Boolean crashedPreviously = Boolean.FALSE;
        /** The user-metadata store the user id goes to, and the custom keys (app.lifecycle.LifecycleBridge over UserMetadata). */
        public final crash.Configuration configuration = new crash.Configuration();
        public final app.lifecycle.LifecycleBridge customKeys = new app.lifecycle.LifecycleBridge(new engine.Engine(), false);
    }
}

// Stand-in for Crashlytics' CrashlyticsCore: its environment's user-metadata store.
package crash;

import storage.Store;

public class Configuration {
    public final Environment environment = new Environment();

    public static final class Environment {
        public final Store store = new Store();
    }
}

// Stand-in for Crashlytics' UserMetadata: its background worker and the custom keys last saved.
package engine;

import java.util.Map;

public class Engine {
    public final Object messageBridge = new workers.BackgroundWorker();
    public volatile Map<String, String> savedKeys = Map.of();
}

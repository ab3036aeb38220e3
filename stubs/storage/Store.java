// Stand-in for Crashlytics' UserMetadata user-id slot: the current value (marked while unsaved), the worker and the saved value.
package storage;

import bridge.PluginBridge;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class Store {
    public final AtomicMarkableReference<String> currentValue = new AtomicMarkableReference<>(null, false);
    public Object bridge = new PluginBridge();
    public volatile String persisted;
}

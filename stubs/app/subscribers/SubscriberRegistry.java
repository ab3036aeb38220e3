// Stand-in for Firebase Sessions' FirebaseSessionsDependencies: the registered subscribers by name.
package app.subscribers;

import app.sessions.api.Subscriber;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriberRegistry {
    public static final SubscriberRegistry INSTANCE = new SubscriberRegistry();
    private final Map<String, Subscriber> subscribers = Collections.synchronizedMap(new LinkedHashMap<>());

    private SubscriberRegistry() {
    }

    public void register(String name, Subscriber subscriber) {
        subscribers.put(name, subscriber);
    }

    /** The registered subscribers (answers at once; the continuation is for the suspend form). */
    public Object subscribers(kotlin.coroutines.Continuation<?> continuation) {
        synchronized (subscribers) {
            return new LinkedHashMap<>(subscribers);
        }
    }
}

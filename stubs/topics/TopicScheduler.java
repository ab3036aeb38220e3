// Stand-in for Firebase Messaging's TopicsSubscriber under a shortened name: queues topic operations (in its TopicsStore,
// camera.ServiceHolder kind 11, when it has one) and syncs them with the push service at flush.
package topics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import tasks.AsyncResult;
import tasks.AsyncResultImpl;

public class TopicScheduler {
    private final List<TopicChange> pending = new ArrayList<>();
    private final List<AsyncResultImpl> waiting = new ArrayList<>();
    public final Set<String> topics = new LinkedHashSet<>();
    /** The persisted operation queue (ServiceHolder kind 11), the push service's client and the token; null: local only. */
    private final camera.ServiceHolder store;
    private final C.a_2 rpc;
    private final java.util.concurrent.Callable<String> token;

    public TopicScheduler() {
        this(null, null, null);
    }

    public TopicScheduler(camera.ServiceHolder store, C.a_2 rpc, java.util.concurrent.Callable<String> token) {
        this.store = store;
        this.rpc = rpc;
        this.token = token;
    }

    public synchronized AsyncResult schedule(TopicChange change) {
        AsyncResultImpl task = new AsyncResultImpl();
        pending.add(change);
        waiting.add(task);
        queue(change, true);
        return task;
    }

    /** Adds the operation to (or takes it from) the persisted queue and saves the queue, as TopicsStore does. */
    @SuppressWarnings("unchecked")
    private void queue(TopicChange change, boolean add) {
        if (store == null) {
            return;
        }
        java.util.ArrayDeque<String> deque = (java.util.ArrayDeque<String>) store.quaternary;
        synchronized (deque) {
            if (add) {
                deque.add(change.toString());
            } else {
                deque.remove(change.toString());
            }
            ((android.content.SharedPreferences) store.primary).edit()
                    .putString((String) store.secondary, String.join((String) store.tertiary, deque)).apply();
        }
    }

    public synchronized void flush() {
        for (int i = 0; i < pending.size(); i++) {
            TopicChange change = pending.get(i);
            if (rpc != null) {
                N2.u_2 done;
                try {
                    String current = token.call();
                    done = "S".equals(change.operation) ? rpc.subscribeToTopic(current, change.topic)
                            : rpc.unsubscribeFromTopic(current, change.topic);
                } catch (Exception e) {
                    done = N2.u_2.forException(e);
                }
                if (!done.succeeded()) {
                    waiting.get(i).setException(done.error());
                    continue;
                }
                queue(change, false);
            }
            if ("S".equals(change.operation)) {
                topics.add(change.topic);
            } else {
                topics.remove(change.topic);
            }
            waiting.get(i).setResult(null);
        }
        pending.clear();
        waiting.clear();
    }
}

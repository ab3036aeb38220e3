// Stand-in for a library's queue that is flushed on a broadcast once ready: pending items and a waiting callback.
package monitor;

import java.util.ArrayList;
import java.util.List;

public class Monitor {
    public final List<Object> pendingItems = new ArrayList<>();
    public Runnable pendingCallback;
    public volatile boolean ready;
    public final List<Object> flushed = new ArrayList<>();

    public boolean isReady() {
        return ready;
    }

    /** Hands the queued items on and runs the waiting callback. */
    public void flush() {
        flushed.addAll(pendingItems);
        pendingItems.clear();
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }
}

// Stand-in for CameraX's rotation tracker under its shortened name: a pending value, the applied one, and a refresh that applies it.
package imagecore;

import java.util.concurrent.atomic.AtomicReference;

public class OrientationTracker {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    private volatile int current;
    private volatile Integer requested;
    private final Runnable onRefresh;

    public OrientationTracker(int initial, Runnable onRefresh) {
        this.current = initial;
        this.onRefresh = onRefresh;
    }

    /** Offers a new value; consumePending of the adapter applies it. */
    public void offer(int value) {
        requested = value;
        pendingValue.set(value);
    }

    public int currentValue() {
        return current;
    }

    public void refresh() {
        Integer next = requested;
        if (next != null) {
            current = next;
        }
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}

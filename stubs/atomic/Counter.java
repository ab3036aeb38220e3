// Stand-in for an atomic counter (a volatile int with its field updater) under a shortened name.
package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class Counter {
    public static final AtomicIntegerFieldUpdater<Counter> updater = AtomicIntegerFieldUpdater.newUpdater(Counter.class, "value");

    public volatile int value;
}

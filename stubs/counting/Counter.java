// Stand-in for a counting latch under its shortened name: a count that goes up and down and can be read.
package counting;

import java.util.concurrent.atomic.AtomicInteger;

public class Counter {
    private final AtomicInteger count = new AtomicInteger();

    public int increment() {
        return count.incrementAndGet();
    }

    public int decrement() {
        return count.decrementAndGet();
    }

    public int getCount() {
        return count.get();
    }
}

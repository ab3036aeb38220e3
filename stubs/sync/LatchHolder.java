// Stand-in for a holder of a CountDownLatch that a lambda waits on.
package sync;

import java.util.concurrent.CountDownLatch;

public class LatchHolder {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}

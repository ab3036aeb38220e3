// Stand-in for kotlinx's runInterruptible ThreadState under its shortened name: k0 = the state updater (0 working, 1 finished, 2 interrupting, 3 interrupted), j0 = the cancel handle, m = clearInterrupt, n = invalid state.
package b6;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class G0_2 implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<G0_2> k0 = AtomicIntegerFieldUpdater.newUpdater(G0_2.class, "state");

    public volatile int state;
    /** The handle of the job-cancellation handler (a DisposableHandle). */
    public Object j0;
    private final Thread targetThread = Thread.currentThread();

    /** invalidState: always throws. */
    public static void n(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /** clearInterrupt: the task ended; an interrupt sent for cancellation is cleared from the thread. */
    public void m() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (k0.compareAndSet(this, 0, 1)) {
                    if (j0 instanceof DisposableHandle) {
                        ((DisposableHandle) j0).dispose();
                    }
                    return;
                }
            } else if (current == 2) {
                Thread.onSpinWait();
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                n(current);
            }
        }
    }

    /** The job is being cancelled: the working thread is interrupted once. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current == 0) {
                if (k0.compareAndSet(this, 0, 2)) {
                    targetThread.interrupt();
                    state = 3;
                    return Unit.INSTANCE;
                }
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}

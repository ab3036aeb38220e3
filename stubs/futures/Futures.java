// Stand-in for CameraX's Futures helpers under their shortened name: only immediateFuture.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Futures {
    private Futures() {
    }

    /** A future already completed with the value. */
    public static concurrency.ListenableFuture immediateFuture(Object value) {
        return new concurrency.ListenableFuture() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                // An exception thrown by the executor propagates to the caller here, unlike
                // CameraX's ImmediateFuture, which catches and logs it.
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return value;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                return value;
            }

            @Override
            public String toString() {
                return "ImmediateFuture[" + value + "]";
            }
        };
    }
}

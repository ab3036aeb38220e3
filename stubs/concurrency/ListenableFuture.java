// Stand-in for Guava's ListenableFuture (listenablefuture artifact) under its shortened name.
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}

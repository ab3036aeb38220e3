// Stand-in for androidx concurrent-futures' Completer (set, setException).
package future;

import java.util.concurrent.CompletableFuture;

/**
 * This stub lacks the setCancelled of the androidx Completer.
 */
public class CompleterHolder {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}

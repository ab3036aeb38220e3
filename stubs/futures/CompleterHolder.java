// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer: complete, fail or cancel the future it feeds.
package futures;

import java.util.concurrent.CompletableFuture;

public class CompleterHolder {
    public final CompletableFuture<Object> future;

    public CompleterHolder() {
        this(new CompletableFuture<>());
    }

    public CompleterHolder(CompletableFuture<Object> future) {
        this.future = future;
    }

    public boolean complete(Object value) {
        return future.complete(value);
    }

    public boolean fail(Throwable failure) {
        return future.completeExceptionally(failure);
    }

    public boolean cancel() {
        return future.cancel(false);
    }
    /** set(value): the same as complete. */
    public boolean set(Object value) {
        return future.complete(value);
    }

    /** setException(failure): the same as fail. */
    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
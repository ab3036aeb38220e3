// Stand-in for Play Services' TaskCompletionSource: completes once with a result or an exception.
package completion;

import java.util.concurrent.CompletableFuture;

public class TaskCompletionHolder {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void setResult(Object result) {
        if (!future.complete(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!future.completeExceptionally(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}

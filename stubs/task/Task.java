// Stand-in for Play Services' Task: a result that completes once, with a result or an exception.
package task;

import java.util.concurrent.CompletableFuture;

public class Task {
    public final CompletableFuture<Object> future;

    public Task() {
        this(new CompletableFuture<>());
    }

    public Task(CompletableFuture<Object> future) {
        this.future = future;
    }

    public boolean isComplete() {
        return future.isDone();
    }
}

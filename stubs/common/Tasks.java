// Stand-in for Play Services' Tasks: forResult and the blocking await.
package common;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import task.Task;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        return new Task(CompletableFuture.completedFuture(result));
    }

    /** Blocks until the task completes; its failure comes back as an ExecutionException. */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        return task.future.get();
    }
}

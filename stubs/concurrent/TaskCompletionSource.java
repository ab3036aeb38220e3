// Stand-in for Play Services' TaskCompletionSource: its task, completed once (set/complete) or failed.
package concurrent;

import future.CompleterHolder;
import task.Task;

public class TaskCompletionSource extends CompleterHolder {
    public final Task task = new Task(future);

    /** trySetResult: false when already complete. */
    public boolean complete(Object value) {
        return future.complete(value);
    }
}

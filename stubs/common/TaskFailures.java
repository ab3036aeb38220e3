// Stand-in for Play Services' failure of a task as a continuation hands it on: the task's exception, or why it has none.
package common;

import tasks.AsyncResult;

public final class TaskFailures {
    private TaskFailures() {
    }

    public static Exception exceptionOf(AsyncResult task) {
        Exception exception = task.exception();
        return exception != null ? exception : new IllegalStateException("Task failed without an exception");
    }
}

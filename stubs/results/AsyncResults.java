// Stand-in for Play Services' Tasks.forResult and Tasks.forException under a shortened name: an already completed task.
package results;

import tasks.AsyncResultImpl;

public final class AsyncResults {
    private AsyncResults() {
    }

    public static AsyncResultImpl completed(Object value) {
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(value);
        return task;
    }

    public static AsyncResultImpl failed(Exception exception) {
        AsyncResultImpl task = new AsyncResultImpl();
        task.setException(exception);
        return task;
    }
}

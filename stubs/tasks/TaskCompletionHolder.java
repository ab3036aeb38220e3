// Stand-in for Play Services' TaskCompletionSource under its shortened name: holds the one outcome a task gets.
package tasks;

public class TaskCompletionHolder implements TaskResult {
    private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        done.countDown();
    }

    public synchronized void setException(Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = error;
        done.countDown();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** Waits for the outcome; a stand-in for Tasks.await. */
    public Object await() throws Exception {
        done.await();
        if (exception != null) {
            throw exception;
        }
        return result;
    }
}

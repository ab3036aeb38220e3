// Stand-in for androidx CallbackToFutureAdapter.Completer under its shortened name: sets a result or an exception once.
package completers;

public class CompleterHolder {
    private boolean done;
    public Object value;
    public Throwable exception;

    public synchronized boolean set(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        return true;
    }

    public synchronized boolean setException(Throwable error) {
        if (done) {
            return false;
        }
        done = true;
        exception = error;
        return true;
    }

    /** setCancelled(): the future is cancelled unless a result was set before. */
    public synchronized boolean setCancelled() {
        if (done) {
            return false;
        }
        done = true;
        cancelled = true;
        return true;
    }

    public boolean cancelled;
}

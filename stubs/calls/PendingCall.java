// Stand-in for a pending call that finishes once under a shortened name: finish(result).
package calls;

public class PendingCall {
    public boolean finished;
    public Object result;

    public synchronized void finish(Object result) {
        if (!finished) {
            finished = true;
            this.result = result;
        }
    }
}

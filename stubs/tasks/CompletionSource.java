// Stand-in for Play Services' TaskCompletionSource: task = the task it completes.
package tasks;

public class CompletionSource {
    public final N2.u_2 task = new N2.u_2();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}

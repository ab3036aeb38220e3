// Stand-in for Play Services' Task under its shortened name: e() = getException.
package N2;

public abstract class l_2 implements tasks.TaskResult {
    public abstract boolean isComplete();

    public Exception e() {
        return getException();
    }
}

// Stand-in for Play Services' Task under another shortened name (see tasks.TaskResult): succeeded, result, exception.
package tasks;

public interface AsyncResult extends TaskResult {
    default boolean succeeded() {
        return isSuccessful();
    }

    default Object result() {
        return getResult();
    }

    default Exception exception() {
        return getException();
    }
}

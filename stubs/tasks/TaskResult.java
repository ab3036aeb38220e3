// Stand-in for Play Services' Task as read by a continuation: whether it succeeded, its result, its exception.
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}

// Stand-in for Play Services' SuccessContinuation (then(result) gives the next task) under a shortened name.
package tasks;

public interface ResultContinuation {
    AsyncResult then(Object input) throws Exception;
}

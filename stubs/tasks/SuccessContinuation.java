// Stand-in for Play Services' Continuation (then(task) gives the next result) under a shortened name.
package tasks;

public interface SuccessContinuation {
    Object then(AsyncResult task) throws Exception;
}

// Stand-in for Play Services' Task implementation under a shortened name: a task whose one outcome is set once (see tasks.TaskCompletionHolder).
package tasks;

public class AsyncResultImpl extends TaskCompletionHolder implements AsyncResult {
}

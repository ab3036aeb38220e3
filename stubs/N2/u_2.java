// Stand-in for Play Services' Task under its shortened name: a result or an error once complete; listeners (OnCompleteListener, Continuation) run on completion.
package N2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class u_2 extends l_2 implements tasks.AsyncResult {
    private boolean complete;
    private Object result;
    private Exception error;
    private final List<Runnable> pending = new ArrayList<>();

    public static u_2 forResult(Object value) {
        u_2 task = new u_2();
        task.setResult(value);
        return task;
    }

    public static u_2 forException(Exception e) {
        u_2 task = new u_2();
        task.setException(e);
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** isSuccessful */
    public synchronized boolean succeeded() {
        return complete && error == null;
    }

    /** getResult */
    public synchronized Object result() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    /** getException */
    public synchronized Exception error() {
        return error;
    }

    public void setResult(Object value) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        run.forEach(Runnable::run);
    }

    public void setException(Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            error = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        run.forEach(Runnable::run);
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable step = executor == null ? action : () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(step);
                return;
            }
        }
        step.run();
    }

    /** addOnCompleteListener: the listener's onComplete(task) runs when this task completes. */
    public u_2 a(app.camera.TaskListener listener) {
        whenDone(null, () -> listener.onComplete(this));
        return this;
    }

    /** continueWith(executor, continuation): a task of the continuation's then(task) result. */
    public u_2 l(Executor executor, app.camera.TaskListener continuation) {
        u_2 next = new u_2();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** continueWithTask(executor, continuation): the continuation's then(task) returns a task whose outcome is passed on. */
    public u_2 d(Executor executor, app.camera.TaskListener continuation) {
        u_2 next = new u_2();
        whenDone(executor, () -> {
            try {
                u_2 inner = (u_2) continuation.then(this);
                inner.whenDone(null, () -> {
                    if (inner.succeeded()) {
                        next.setResult(inner.result());
                    } else {
                        next.setException(inner.error());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
    /** isSuccessful, as the task is read through tasks.TaskResult. */
    @Override
    public boolean isSuccessful() {
        return succeeded();
    }

    /** getResult, as the task is read through tasks.TaskResult. */
    @Override
    public Object getResult() {
        return result();
    }

    /** getException, as the task is read through tasks.TaskResult. */
    @Override
    public Exception getException() {
        return error();
    }
}

// Stand-in for Play Services' Continuation under its shortened name: then runs on a finished task. It is also the
// app.camera.TaskListener that N2.u_2's continueWith takes.
package futures;

public interface Continuation extends app.camera.TaskListener {
    Object then(tasks.TaskResult task);

    @Override
    default Object then(N2.u_2 task) {
        return then((tasks.TaskResult) task);
    }

    @Override
    default void onComplete(N2.u_2 task) {
        then((tasks.TaskResult) task);
    }
}

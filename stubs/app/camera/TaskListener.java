// Stand-in for Play Services' OnCompleteListener (onComplete) and Continuation (then) under one name.
package app.camera;

public interface TaskListener {
    void onComplete(N2.u_2 task);

    Object then(N2.u_2 task) throws Exception;
}

// Stand-in for CameraX's error-closing callback under its shortened name: closeOnError releases the frame when a step fails.
package tasks;

public interface TaskListener {
    void closeOnError(Throwable throwable);
}

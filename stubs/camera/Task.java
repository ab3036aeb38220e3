// Stand-in for the CameraX task that a runnable runs on another thread (runOnMainSync).
package camera;

public interface Task {
    void run();
}

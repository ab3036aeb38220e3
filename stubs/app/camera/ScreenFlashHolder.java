// Stand-in for CameraX's ScreenFlashWrapper: a lock, the pending listener, and complete() to run and clear it.
package app.camera;

public class ScreenFlashHolder {
    public final Object lock = new Object();
    public Runnable pendingListener;

    public void complete() {
        Runnable l;
        synchronized (lock) {
            l = pendingListener;
            pendingListener = null;
        }
        if (l != null) {
            l.run();
        }
    }
}

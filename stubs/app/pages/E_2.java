// Stand-in for camera-pipe's camera-id flow collector under a shortened name: l0 = collecting, m0 = the collecting job.
package app.pages;

import java.util.concurrent.atomic.AtomicBoolean;

public class E_2 {
    public final AtomicBoolean l0 = new AtomicBoolean(false);
    public volatile b6.B0_2 m0;

    /** The system camera service the camera list is read from. */
    public volatile android.hardware.camera2.CameraManager n0;

    /** The last published camera list (null after a failure) and the failure, if any. */
    public volatile java.util.List<Object> lastCameras;
    public volatile Throwable lastError;

    /** publish(cameras, error): the refreshed camera list, or null with the failure. */
    public void b(java.util.List cameras, Throwable error) {
        lastCameras = cameras;
        lastError = error;
    }
}

// Stand-in for camera-pipe-integration's camera presence source under a shortened name: whether it is monitoring, and the latest camera IDs or error.
package app.pages;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraMonitor {
    public final AtomicBoolean monitoring = new AtomicBoolean(false);
    public volatile Object cameraIds;
    public volatile Throwable error;

    public void update(Object cameraIds, Throwable error) {
        this.cameraIds = cameraIds;
        this.error = error;
    }
}

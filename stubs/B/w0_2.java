// Stand-in for camera-pipe's camera error listener under its shortened name: a(errorCode, cameraId, willAttemptRetry); remembers the last error.
package B;

public class w0_2 {
    public volatile int lastErrorCode = -1;
    public volatile String lastCameraId;

    public void a(int errorCode, String cameraId, boolean willAttemptRetry) {
        lastErrorCode = errorCode;
        lastCameraId = cameraId;
        android.util.Log.w("CXCP", "Camera " + cameraId + " error " + errorCode + (willAttemptRetry ? " (will retry)" : ""));
    }
}

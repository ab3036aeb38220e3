// Stand-in for camera-pipe's connected camera (the state a controller starts on) under the name the code uses.
package camera;

public class CameraFocus {
    public final String cameraId;

    public CameraFocus(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public String toString() {
        return "CameraFocus(" + cameraId + ")";
    }
}

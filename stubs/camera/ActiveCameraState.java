// Stand-in for camera-pipe's "camera became active" state message under the name the code uses.
package camera;

public final class ActiveCameraState {
    public final CameraId cameraId;

    public ActiveCameraState(CameraId cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public String toString() {
        return "ActiveCameraState(" + cameraId + ")";
    }
}

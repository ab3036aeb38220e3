// Stand-in for camera-pipe's CameraMetadata provider under its shortened name: d(cameraId) = the camera's metadata.
package B;

public interface x0_2 {
    A.v_2 d(String cameraId);
}

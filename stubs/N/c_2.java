// Stand-in for CameraX's CameraControl under its shortened name: j(ratio) = setZoomRatio.
package N;

public interface c_2 {
    Object j(float ratio);
}

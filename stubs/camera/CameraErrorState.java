// Stand-in for camera-pipe's CameraState (the "error" branch's supertype) under the name the code uses.
package camera;

public interface CameraErrorState {
}

// Stand-in for camera-pipe's CameraState (sealed) under its shortened name: the base of the camera states.
package B;

public abstract class I0_2 {
}

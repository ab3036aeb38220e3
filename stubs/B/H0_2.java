// Stand-in for camera-pipe's VirtualCameraManager request (sealed) under its shortened name.
package B;

public interface H0_2 {
}

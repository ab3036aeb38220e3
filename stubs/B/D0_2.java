// Stand-in for camera-pipe's CameraCaptureSession wrapper under its shortened name.
package B;

public interface D0_2 {
}

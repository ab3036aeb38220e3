// Stand-in for camera-pipe's CameraCaptureSession state callback under its shortened name.
package session;

public interface CameraCaptureSessionStateCallback {
}

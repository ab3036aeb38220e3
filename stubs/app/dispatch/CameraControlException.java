// Stand-in for CameraX's CameraControl.OperationCanceledException-style failure: the camera is not available for control.
package app.dispatch;

public class CameraControlException extends Exception {
    public CameraControlException() {
        super("Camera is not available");
    }
}

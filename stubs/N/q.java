// Stand-in for CameraX's CameraCaptureCallback under its shortened name.
package N;

public abstract class q {
    public void onCaptureCompleted(Object result) {
    }
}

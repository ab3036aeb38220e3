// Stand-in for CameraX's in-flight capture request: its id.
package app.camera;

public class PendingCapture {
    public final int requestId;

    public PendingCapture(int requestId) {
        this.requestId = requestId;
    }
}

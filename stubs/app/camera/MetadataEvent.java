// Stand-in for CameraX's capture-node error event: the request id and the error.
package app.camera;

public class MetadataEvent {
    public final int requestId;
    public final CaptureError error;

    public MetadataEvent(int requestId, CaptureError error) {
        this.requestId = requestId;
        this.error = error;
    }
}

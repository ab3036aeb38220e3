// Stand-in for CameraX's CaptureNode: the current request, and where a new frame or a capture error goes.
package app.camera;

public interface ImageCaptureHandlerState {
    Object getCurrentRequest();

    void onImage(app.core.ImageFrame image);

    void onError(MetadataEvent event);
}

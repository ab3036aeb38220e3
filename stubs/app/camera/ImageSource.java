// Stand-in for CameraX's ImageReaderProxy as its image-available listener sees it: the reader to take the latest frame from.
package app.camera;

public interface ImageSource {
    app.core.ImageFrame acquireLatestImage();
}

// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener: told when a reader has a new frame.
package app.camera;

public interface ImageReaderListener {
    void onImageAvailable(ImageSource source);
}
